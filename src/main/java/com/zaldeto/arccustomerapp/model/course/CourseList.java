/*
 * Maps one course card from a JSON array entry, and CourseListDO pages and DanceHomeCourse
 * categories both hold lists of it, so changing a key here changes how every such list is read.
 * Fields default to "" for keys absent from the response; a JSON null replaces that default with
 * null.
 */
package com.zaldeto.arccustomerapp.model.course;

import com.google.gson.annotations.SerializedName;

/**
 * A course card: CourseType is "FRE" (free) or "PAD" (paid); BuyCourse tells whether the customer bought it.
 */
public class CourseList {

    @SerializedName("CourseId")
    public String courseId = "";
    @SerializedName("CourseImage")
    public String courseImage = "";
    @SerializedName("CourseName")
    public String courseName = "";
    @SerializedName("CourseLevel")
    public String courseLevel = "";
    @SerializedName("CourseCategory")
    public String courseCategory = "";
    @SerializedName("Duration")
    public String duration = "";
    @SerializedName("DurationUnit")
    public String durationUnit = "";
    @SerializedName("BuyCourse")
    public String buyCourse = "";
    @SerializedName("BuyCourseValidity")
    public String buyCourseValidity = "";
    /**
     * courseType is matched as plain text against the codes in the class comment, so compare with
     * equals on the exact case the server sends.
     */
    @SerializedName("CourseType")
    public String courseType = "";
    /**
     * Both amounts are numeric text and must be parsed before any price arithmetic; the "" left by
     * a missing key cannot be parsed.
     */
    @SerializedName("CourseDiscountedAmt")
    public String courseDiscountedAmt = "";
    @SerializedName("CourseAmount")
    public String courseAmount = "";

    public String getCourseId() {
        return courseId;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationUnit() {
        return durationUnit;
    }

    public String getBuyCourse() {
        return buyCourse;
    }

    public String getBuyCourseValidity() {
        return buyCourseValidity;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCourseDiscountedAmt() {
        return courseDiscountedAmt;
    }

    public String getCourseAmount() {
        return courseAmount;
    }
}
