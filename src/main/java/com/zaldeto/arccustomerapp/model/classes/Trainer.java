/*
 * Holds a trainer's ids, name and profile picture as Gson decodes them from the keys in the
 * SerializedName annotations, each defaulting to an empty string when absent. The Trainer list in
 * ClassList is typed as LiveTrainerDO, so it does not produce instances of this class.
 */
package com.zaldeto.arccustomerapp.model.classes;

import com.google.gson.annotations.SerializedName;

public class Trainer {

    @SerializedName("TrainerId")
    public String trainerId = "";
    /**
     * Kept apart from trainerId; the two ids come from separate keys, and nothing here requires
     * them to match.
     */
    @SerializedName("TrainerUserId")
    public String trainerUserId = "";
    @SerializedName("TrainerName")
    public String trainerName = "";
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic = "";

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String getTrainerUserId() {
        return trainerUserId;
    }

    public void setTrainerUserId(String trainerUserId) {
        this.trainerUserId = trainerUserId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }
}
