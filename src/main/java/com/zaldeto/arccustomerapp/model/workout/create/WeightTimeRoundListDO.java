/*
 * Holds three lists of UnitDO options, for weight, time and rounds, read by Gson from the
 * WeightUnit, TimeUnit and RoundUnit keys. Each starts empty, so a missing key gives an empty
 * list, not null.
 */
package com.zaldeto.arccustomerapp.model.workout.create;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import com.zaldeto.arccustomerapp.model.workout.logs.UnitDO;

/**
 * Weight, time and round options for editing an exercise.
 */
public class WeightTimeRoundListDO {

    @SerializedName("WeightUnit")
    public List<UnitDO> weightUnit = new ArrayList<>();
    @SerializedName("TimeUnit")
    public List<UnitDO> timeUnit = new ArrayList<>();
    @SerializedName("RoundUnit")
    public List<UnitDO> roundUnit = new ArrayList<>();

    public List<UnitDO> getWeightUnit() {
        return weightUnit;
    }

    public List<UnitDO> getTimeUnit() {
        return timeUnit;
    }

    public List<UnitDO> getRoundUnit() {
        return roundUnit;
    }

}
