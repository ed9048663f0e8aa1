/*
 * Holds a page of logged weight entries, the overall count and the target weight, all parsed by
 * Gson as text. The nested ClientMeasurement is a different class from the plural
 * ClientMeasurements in ClientsShowMeasurementDO.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * One page of logged weights (or BMI values), with the target weight.
 */
public class CustomerWeightListDO {
    @SerializedName("ClientMeasurements")
    public ArrayList<ClientMeasurement> clientMeasurements;
    @SerializedName("TotalCount")
    public String totalCount;
    /**
     * The weights here are Strings, while CustomerWeightGraphDO reads WeightKG as a Float, so
     * parse these before plotting or comparing them with graph values.
     */
    @SerializedName("TargetWeight")
    public String targetWeight;

    public ArrayList<ClientMeasurement> getClientMeasurements() {
        return clientMeasurements;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public static class ClientMeasurement {
        @SerializedName("MeasurementId")
        public String measurementId;
        @SerializedName("WeightKG")
        public String weightKG;
        /**
         * The date is kept exactly as the server sends it; no date parsing happens here.
         */
        @SerializedName("RecordDate")
        public String recordDate;

        public String getMeasurementId() {
            return measurementId;
        }

        public String getWeightKG() {
            return weightKG;
        }

        public String getRecordDate() {
            return recordDate;
        }
    }
}
