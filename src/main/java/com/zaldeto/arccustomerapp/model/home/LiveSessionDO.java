/*
 * Holds one live-session entry decoded by Gson, the element type of HomePageDO's liveSessions
 * list. Each field binds to a JSON key through @SerializedName, and each method only reads or
 * writes one field.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * The implicit public no-arg constructor lets a Gson read run the initializers, so trainerUserPic
 * stays "" when "TrainerProfilePic" is missing, while the other fields have no initializer and
 * stay null.
 */
public class LiveSessionDO {
    @SerializedName("LiveSessionId")
    public String liveSessionId;
    @SerializedName("ExternalLink")
    public String externalLink;
    @SerializedName("SessionName")
    public String sessionName;
    /**
     * Bound to the "SessionStartTime" key. The value is kept as raw text and not parsed here.
     */
    @SerializedName("SessionStartTime")
    public String sessionTiming;
    @SerializedName("TrainerFirstName")
    public String trainerFirstName;
    @SerializedName("TrainerLastName")
    public String trainerLastName;
    /**
     * trainerId and trainerUserId come from two separate keys, and this class does not relate
     * them.
     */
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("TrainerUserId")
    public String trainerUserId;
    @SerializedName("TrainerProfilePic")
    public String trainerUserPic = "";
    /**
     * A status kept as text. Nothing in this class interprets it.
     */
    @SerializedName("IsSessionActive")
    public String isSessionActive;
    @SerializedName("RoomName")
    public String roomName;

    public String getExternalLink() {
        return externalLink;
    }

    public String getIsSessionActive() {
        return isSessionActive;
    }

    public String getLiveSessionId() {
        return liveSessionId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getSessionTiming() {
        return sessionTiming;
    }

    public String getTrainerFirstName() {
        return trainerFirstName;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerLastName() {
        return trainerLastName;
    }

    public String getTrainerUserId() {
        return trainerUserId;
    }

    /**
     * Returns "" rather than null when the key was absent, unless a setter has replaced the value.
     */
    public String getTrainerUserPic() {
        return trainerUserPic;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public void setIsSessionActive(String isSessionActive) {
        this.isSessionActive = isSessionActive;
    }

    public void setLiveSessionId(String liveSessionId) {
        this.liveSessionId = liveSessionId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setSessionTiming(String sessionTiming) {
        this.sessionTiming = sessionTiming;
    }

    public void setTrainerFirstName(String trainerFirstName) {
        this.trainerFirstName = trainerFirstName;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerLastName(String trainerLastName) {
        this.trainerLastName = trainerLastName;
    }

    public void setTrainerUserId(String trainerUserId) {
        this.trainerUserId = trainerUserId;
    }

    public void setTrainerUserPic(String trainerUserPic) {
        this.trainerUserPic = trainerUserPic;
    }
}
