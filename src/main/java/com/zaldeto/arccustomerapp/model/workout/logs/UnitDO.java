package com.zaldeto.arccustomerapp.model.workout.logs;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One unit option (name shown, value sent) of the weight, time, distance or calorie lists.
 */
public class UnitDO implements Serializable {

    @SerializedName("UnitName")
    public String unitName;
    @SerializedName("UnitValue")
    public String unitValue;

    public String getUnitName() {
        return unitName;
    }

    public String getUnitValue() {
        return unitValue;
    }

}
