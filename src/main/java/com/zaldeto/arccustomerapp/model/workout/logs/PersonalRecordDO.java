/*
 * Holds one page of personal records as Gson reads it: the Records array becomes RecordsDO items
 * in the order sent, and TotalCount holds the overall count as text.
 */
package com.zaldeto.arccustomerapp.model.workout.logs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of personal records.
 */
public class PersonalRecordDO {

    @SerializedName("Records")
    public List<RecordsDO> records = new ArrayList<>();
    /**
     * Parse before use; an empty or missing value makes Integer.parseInt throw.
     */
    @SerializedName("TotalCount")
    public String totalCount;

    public List<RecordsDO> getRecords() {
        return records;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Static nested class, so Gson can create each record without an outer instance. All five
     * fields are Strings, so weight and TotalRM need parsing before any ranking.
     */
    public static class RecordsDO {
        @SerializedName("ExerciseName")
        public String exerciseName;
        @SerializedName("BodyPartName")
        public String bodyPartName;
        @SerializedName("RecordDate")
        public String recordDate;
        @SerializedName("Weight")
        public String weight;
        @SerializedName("TotalRM")
        public String totalRM;

        public String getExerciseName() {
            return exerciseName;
        }

        public String getBodyPartName() {
            return bodyPartName;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getWeight() {
            return weight;
        }

        public String getTotalRM() {
            return totalRM;
        }

    }

}
