/*
 * Holds a course section's name, description and completion text together with the Lesson objects
 * under it, filled by Gson from the "Lessons" array. topicCompleted is text, not a boolean or a
 * count, and lessons is null when its key is absent.
 */
package com.zaldeto.arccustomerapp.model.course;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A section of a course and its lessons.
 */
public class SectionList {

    @SerializedName("SectionName")
    public String sectionName = "";
    @SerializedName("SectionDescription")
    public String sectionDescription = "";
    @SerializedName("TopicCompleted")
    public String topicCompleted = "";
    @SerializedName("Lessons")
    public List<Lesson> lessons;

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionDescription() {
        return sectionDescription;
    }

    public String getTopicCompleted() {
        return topicCompleted;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }
}
