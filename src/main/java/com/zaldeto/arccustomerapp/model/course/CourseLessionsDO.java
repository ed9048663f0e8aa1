/*
 * Carries a bought course's id, name and length together with its sections, which Gson builds from
 * the nested "SectionList" array into SectionList objects and their Lesson lists. The String
 * fields default to "", but sectionList has no initializer and stays null when the key is missing.
 */
package com.zaldeto.arccustomerapp.model.course;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A bought course with its sections, each holding its lessons.
 */
public class CourseLessionsDO {

    @SerializedName("CourseId")
    public String courseId = "";
    @SerializedName("CourseName")
    public String courseName = "";
    @SerializedName("Duration")
    public String duration = "";
    @SerializedName("DurationUnit")
    public String durationUnit = "";
    @SerializedName("SectionList")
    public List<SectionList> sectionList;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationUnit() {
        return durationUnit;
    }

    public List<SectionList> getSectionList() {
        return sectionList;
    }
}
