package com.zaldeto.arccustomerapp.model.course;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The course part of the dance home page: courses by category and the latest releases.
 */
public class DanceHomeDO {

    @SerializedName("Courses")
    public ArrayList<DanceHomeCourse> courses;
    @SerializedName("LatestReleases")
    public ArrayList<CourseList> latestReleases;

    public ArrayList<DanceHomeCourse> getCourses() {
        return courses;
    }

    public ArrayList<CourseList> getLatestReleases() {
        return latestReleases;
    }
}
