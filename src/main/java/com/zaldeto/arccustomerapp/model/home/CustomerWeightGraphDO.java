package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The logged weights (or BMI values) for the graph, oldest first, with the target weight.
 */
public class CustomerWeightGraphDO {
    @SerializedName("WeightGraph")
    public List<WeightGraph> weightGraph;
    @SerializedName("TargetWeight")
    public String targetWeight;

    public List<WeightGraph> getWeightGraph() {
        return weightGraph;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public static class WeightGraph {
        @SerializedName("WeightKG")
        public Float weightKG;

        public Float getWeightKG() {
            return weightKG;
        }
    }
}
