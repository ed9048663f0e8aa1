/*
 * Groups CourseList cards under one category id and name as read by Gson; the String fields
 * default to "", while courseList stays null if the "CourseList" key is absent.
 */
package com.zaldeto.arccustomerapp.model.course;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * A dance category with its courses.
 */
public class DanceHomeCourse {

    @SerializedName("CategoryId")
    public String categoryId = "";
    @SerializedName("CategoryName")
    public String categoryName = "";
    @SerializedName("CourseList")
    public ArrayList<CourseList> courseList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<CourseList> getCourseList() {
        return courseList;
    }
}
