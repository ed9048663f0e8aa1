package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The member's logged values per body measurement, one graph each.
 */
public class ShowMeasurementGraphDO {
    @SerializedName("MeasurementGraphs")
    public List<MeasurementGraph> measurementGraphs;

    public List<MeasurementGraph> getMeasurementGraphs() {
        return measurementGraphs;
    }

    /**
     * One measurement (for example "Weight") with its values in date order.
     */
    public static class MeasurementGraph {
        @SerializedName("Name")
        public String name;
        @SerializedName("GraphValues")
        public List<GraphValue> graphValues;

        public String getName() {
            return name;
        }

        public List<GraphValue> getGraphValues() {
            return graphValues;
        }

        /**
         * One logged value and the date it was recorded.
         */
        public static class GraphValue {
            @SerializedName("Value")
            public int value;
            @SerializedName("RecordDate")
            public String recordDate;

            public int getValue() {
                return value;
            }

            public String getRecordDate() {
                return recordDate;
            }
        }
    }
}
