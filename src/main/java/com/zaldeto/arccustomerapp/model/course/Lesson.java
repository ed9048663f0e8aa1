/*
 * Holds one lesson's name, durations, description and media links, bound to JSON keys through
 * @SerializedName, so the Java names need not match the keys. For example, lessonsName reads
 * "LessonsName". Every field starts as "", and that value survives only when the key is absent.
 */
package com.zaldeto.arccustomerapp.model.course;

import com.google.gson.annotations.SerializedName;

/**
 * A lesson: a video (YouTube link or .mp4/.mov file), a PDF, or for workshops a URL.
 */
public class Lesson {

    @SerializedName("LessonsName")
    public String lessonsName = "";
    /**
     * Two duration fields arrive side by side, this one and lessonsDurationValue; neither is
     * computed from the other here.
     */
    @SerializedName("LessonsDuration")
    public String lessonsDuration = "";
    @SerializedName("LessonsDurationValue")
    public String lessonsDurationValue = "";
    @SerializedName("LessonsDescription")
    public String lessonsDescription = "";
    @SerializedName("LessonsPdf")
    public String lessonsPdf = "";
    @SerializedName("LessonsVideoLink")
    public String lessonsVideoLink = "";
    @SerializedName("WorkshopURL")
    public String workshopURL = "";

    public String getLessonsName() {
        return lessonsName;
    }

    public String getLessonsDuration() {
        return lessonsDuration;
    }

    public String getLessonsDurationValue() {
        return lessonsDurationValue;
    }

    public String getLessonsDescription() {
        return lessonsDescription;
    }

    public String getLessonsPdf() {
        return lessonsPdf;
    }

    public String getLessonsVideoLink() {
        return lessonsVideoLink;
    }

    public String getWorkshopURL() {
        return workshopURL;
    }
}
