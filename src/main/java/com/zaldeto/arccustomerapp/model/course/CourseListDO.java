/*
 * Holds one page of CourseList cards alongside counts sent as text. courseList has no default and
 * is null when the response omits the "CourseList" key, so check it before iterating.
 */
package com.zaldeto.arccustomerapp.model.course;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * One page of the course (or workshop) catalogue. TotalCount and BoughtCoursesCount are text.
 */
public class CourseListDO {

    @SerializedName("TotalCount")
    public String totalCount = "";
    @SerializedName("BoughtCoursesCount")
    public String boughtCoursesCount = "";
    @SerializedName("CourseList")
    public ArrayList<CourseList> courseList;

    public String getTotalCount() {
        return totalCount;
    }

    public String getBoughtCoursesCount() {
        return boughtCoursesCount;
    }

    public ArrayList<CourseList> getCourseList() {
        return courseList;
    }
}
