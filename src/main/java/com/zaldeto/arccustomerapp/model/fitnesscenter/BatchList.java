/*
 * Holds one scheduled batch or class as Gson reads it from JSON. It carries start and end time,
 * selected days, service, room, gender type, enrolment and capacity, an image, the trainers
 * conducting it, a delete flag, and two local flags for full and booked state. Every value is kept
 * as a String, counts included, and each field is reachable both directly and through a getter and
 * setter. Implementing Serializable lets the object be passed through Java serialization.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BatchList implements Serializable {

    /**
     * Fields start as empty strings because Gson builds the object with the implicit no-argument
     * constructor, so a key missing from the JSON leaves "" rather than null. An explicit JSON
     * null still replaces the default with null.
     */
    @SerializedName("EndTime")
    public String endTime = "";
    @SerializedName("StartTime")
    public String startTime = "";
    @SerializedName("DaysSelected")
    public String daysSelected = "";
    @SerializedName("ServiceName")
    public String serviceName = "";
    @SerializedName("ServiceSelectedId")
    public String serviceSelectedId = "";
    @SerializedName("RoomName")
    public String roomName = "";
    @SerializedName("GenderType")
    public String genderType = "";
    /**
     * Either BatchId or ClassId is accepted on input, so one type reads both batch and class
     * payloads; when the object is written back out, Gson uses BatchId.
     */
    @SerializedName(value = "BatchId", alternate = {"ClassId"})
    public String batchId = "";
    /**
     * As with the id, ClassName is taken as an alias, while output carries BatchName.
     */
    @SerializedName(value = "BatchName", alternate = {"ClassName"})
    public String batchName = "";
    /**
     * Enrolment and capacity arrive as text, so a caller comparing them must parse them first; the
     * default "" makes Integer.parseInt throw NumberFormatException, so test for empty before
     * parsing.
     */
    @SerializedName("TotalEnrolled")
    public String totalEnrolled = "";
    @SerializedName("Capacity")
    public String capacity = "";
    @SerializedName(value = "BatchImage", alternate = {"ClassImage"})
    public String batchImage = "";
    /**
     * The trainer list is read from ConductedBy or Trainer. It stays null, not empty, when neither
     * key is present, so check for null before iterating.
     */
    @SerializedName(value = "ConductedBy", alternate = {"Trainer"})
    public List<LiveTrainerDO> conductedBy = null;
    @SerializedName("CanDelete")
    public String canDelete = "";

    /**
     * These two flags have no SerializedName, so they are not bound to the capitalised server keys
     * the other fields use. They start at "0" and change through their setters or by direct
     * assignment.
     */
    public String batchFull = "0";
    public String batchBooked = "0";

    public String getBatchBooked() {
        return batchBooked;
    }

    public void setBatchBooked(String batchBooked) {
        this.batchBooked = batchBooked;
    }
    public String getBatchFull() {
        return batchFull;
    }

    public void setBatchFull(String batchFull) {
        this.batchFull = batchFull;
    }


    /**
     * Returns whichever of BatchId or ClassId was read, or "" if neither key appeared.
     */
    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchImage() {
        return batchImage;
    }

    public void setBatchImage(String batchImage) {
        this.batchImage = batchImage;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(String canDelete) {
        this.canDelete = canDelete;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public List<LiveTrainerDO> getConductedBy() {
        return conductedBy;
    }

    public void setConductedBy(List<LiveTrainerDO> conductedBy) {
        this.conductedBy = conductedBy;
    }

    public String getDaysSelected() {
        return daysSelected;
    }

    public void setDaysSelected(String daysSelected) {
        this.daysSelected = daysSelected;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGenderType() {
        return genderType;
    }

    public void setGenderType(String genderType) {
        this.genderType = genderType;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceSelectedId() {
        return serviceSelectedId;
    }

    public void setServiceSelectedId(String serviceSelectedId) {
        this.serviceSelectedId = serviceSelectedId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the enrolment count exactly as received, still a string, which must be parsed before
     * it can be compared with getCapacity.
     */
    public String getTotalEnrolled() {
        return totalEnrolled;
    }

    public void setTotalEnrolled(String totalEnrolled) {
        this.totalEnrolled = totalEnrolled;
    }


}
