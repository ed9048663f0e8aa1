package com.zaldeto.arccustomerapp.model.waterIntake;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Water drunk: today's and the daily average (litres, as text), and one total a day over the range asked for.
 */
public class WaterIntakeTrackerDO {
    @SerializedName("CurrentConsumption")
    public String currentConsumption;
    @SerializedName("AverageConsumption")
    public String averageConsumption;
    @SerializedName("Analysis")
    public List<Analysis> analysis;

    public String getCurrentConsumption() {
        return currentConsumption;
    }

    public String getAverageConsumption() {
        return averageConsumption;
    }

    public List<Analysis> getAnalysis() {
        return analysis;
    }

    public static class Analysis {
        @SerializedName("TotalConsumption")
        public float totalConsumption;
        @SerializedName("Date")
        public String date;

        public float getTotalConsumption() {
            return totalConsumption;
        }

        public String getDate() {
            return date;
        }
    }
}
