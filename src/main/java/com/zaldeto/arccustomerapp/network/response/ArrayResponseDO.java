/*
 * Reads a list from a response whose array may sit under any one of many keys, all mapped to one
 * field through Gson's alternate names.
 */
package com.zaldeto.arccustomerapp.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ArrayResponseDO {

    /**
     * If a response holds more than one of these keys, the one Gson reads last wins; elements stay
     * untyped, so they arrive as Gson's default maps, lists, numbers and strings.
     */
    @SerializedName(value = "MembershipPlans", alternate = {"NoticeList","RulesList","CustomerWorkoutData","CustomerSubscriptions","Blogs","Traffic",
            "Exercise List","LiveTrainers","FitnessCenterList","TrainersList","ClientTestimonial","MembershipsCategory","NotificationList",
    "WorkoutPlans","DietPlanList","SignInSliders","MedicalHistoryPointers","CustomerDietLogs","TrainerSlot"})
    public List<Object> arrayOfObjects = null;

    public List<Object> getObjectsArray() {
        return arrayOfObjects;
    }

    public void setObjectsArray(List<Object> arrayOfObjects) {
        this.arrayOfObjects = arrayOfObjects;
    }
}
