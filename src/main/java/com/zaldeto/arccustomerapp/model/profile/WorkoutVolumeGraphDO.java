/*
 * Holds one page of per-exercise volume graphs that Gson reads from JSON. Each VolumeGraph carries
 * its values as VolumeGraphValues records. Next to the page is a total count, sent as text, of all
 * graphs.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A page of per-exercise volume graphs with the total number of graphs.
 */
public class WorkoutVolumeGraphDO {
    @SerializedName("VolumeGraphs")
    public List<VolumeGraph> volumeGraphs;
    /**
     * The total count is text. By the class comment it counts every graph rather than just this
     * page, so it may exceed volumeGraphs.size().
     */
    @SerializedName("TotalCount")
    public String totalCount;

    public List<VolumeGraph> getVolumeGraphs() {
        return volumeGraphs;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * One exercise: its name, personal record, whether it is body-weighted ("1") and its values.
     */
    public static class VolumeGraph {
        @SerializedName("Name")
        public String name;
        /**
         * The personal record is text and is not parsed here.
         */
        @SerializedName("Pr")
        public String pr;
        /**
         * The body-weight flag is a String, compared as text rather than read as a boolean.
         */
        @SerializedName("IsBodyWeight")
        public String isBodyWeight;
        @SerializedName("VolumeGraphValues")
        public List<VolumeGraphValues> volumeGraphValues;

        public String getName() {
            return name;
        }

        public String getPr() {
            return pr;
        }

        public String getIsBodyWeight() {
            return isBodyWeight;
        }

        public List<VolumeGraphValues> getVolumeGraphValues() {
            return volumeGraphValues;
        }

        /**
         * One record: weight value, reps and the date (dd/MM/yyyy).
         */
        public static class VolumeGraphValues {
            /**
             * Value and reps are boxed Floats, so a missing key leaves them null. Unboxing a null
             * for charting throws a NullPointerException.
             */
            @SerializedName("Value")
            public Float value;
            @SerializedName("Reps")
            public Float reps;
            /**
             * This date uses a different layout from the dates in DetailedStatsDO, so each needs
             * its own parse pattern.
             */
            @SerializedName("RecordDate")
            public String recordDate;

            public Float getValue() {
                return value;
            }

            public Float getReps() {
                return reps;
            }

            public String getRecordDate() {
                return recordDate;
            }
        }
    }
}
