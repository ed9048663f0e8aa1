/*
 * Holds one live program's id, name, start and end time and meeting link, all as text that Gson
 * sets from the capitalised keys. The times are not parsed here, so any ordering or format check
 * must happen where they are read; missing keys leave "".
 */
package com.zaldeto.arccustomerapp.model.course;

import com.google.gson.annotations.SerializedName;

/**
 * A live program with its time and meeting link.
 */
public class Program {

    @SerializedName("ProgramId")
    public String programId = "";
    @SerializedName("ProgramName")
    public String programName = "";
    @SerializedName("ProgramStartTime")
    public String programStartTime = "";
    @SerializedName("ProgramEndTime")
    public String programEndTime = "";
    @SerializedName("MeetingLink")
    public String meetingLink = "";

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramStartTime() {
        return programStartTime;
    }

    public String getProgramEndTime() {
        return programEndTime;
    }

    public String getMeetingLink() {
        return meetingLink;
    }
}
