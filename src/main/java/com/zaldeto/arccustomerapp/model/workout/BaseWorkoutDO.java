/*
 * Holds the workout home payload that Gson reads from JSON. It has two lists of recordable
 * categories, BodyPartDO and OtherFitnessWODO, plus text fields for the last session, today's
 * workout and display flags. The lists start empty, and every scalar field is null when its key is
 * absent.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body parts and other fitness categories that can be recorded, with the last and today's workout.
 */
public class BaseWorkoutDO {

    /**
     * Both lists start empty, so iteration works when a key is omitted. An explicit JSON null
     * still replaces them with null.
     */
    @SerializedName("BodyParts")
    public List<BodyPartDO> bodyParts = new ArrayList<>();
    @SerializedName("OtherFitnessCat")
    public List<OtherFitnessWODO> otherFitnessCat = new ArrayList<>();
    /**
     * The flags in this class (show gym workout, personalised, show card) are Strings, so testing
     * them means a text comparison that handles null.
     */
    @SerializedName("ShowGymWO")
    public String showGymWO;
    @SerializedName("LastWOName")
    public String lastWOName;
    @SerializedName("LastSession")
    public String lastSession;
    /**
     * The key spells "date" in lower case, and the Java name follows it. The value is text with no
     * format enforced here.
     */
    @SerializedName("LastWOdate")
    public String lastWOdate;
    @SerializedName("IsPersonalized")
    public String isPersonalized;
    @SerializedName("WoImage")
    public String woImage;
    @SerializedName("ShowPersonalizeCard")
    public String showPersonalizeCard;
    /**
     * The check-in id and today's workout id are text. Nothing in this class links them to each
     * other or to the lists.
     */
    @SerializedName("CheckInId")
    public String checkInId;
    @SerializedName("TodayWOID")
    public String todayWOID;
    @SerializedName("TodayWOName")
    public String todayWOName;

    public List<BodyPartDO> getBodyParts() {
        return bodyParts;
    }

    public List<OtherFitnessWODO> getOtherFitnessCat() {
        return otherFitnessCat;
    }

    public String getShowGymWO() {
        return showGymWO;
    }

    public String getLastWOName() {
        return lastWOName;
    }

    public String getLastSession() {
        return lastSession;
    }

    public String getLastWOdate() {
        return lastWOdate;
    }

    public String getIsPersonalized() {
        return isPersonalized;
    }

    public String getWoImage() {
        return woImage;
    }

    public String getShowPersonalizeCard() {
        return showPersonalizeCard;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public String getTodayWOID() {
        return todayWOID;
    }

    public String getTodayWOName() {
        return todayWOName;
    }

}
