/*
 * Holds one trainer's id, name and picture as Gson parses them; because it is Serializable and its
 * fields are Strings, it can be placed in an Intent extra as is.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A trainer as the home page, batches and classes list them.
 */
public class LiveTrainerDO implements Serializable {
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("TrainerName")
    public String trainerName;
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic;

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }
}
