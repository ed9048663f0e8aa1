package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a step-count upload; posted as an event, no field of it is read.
 */
public class LogSetepDO {
}
