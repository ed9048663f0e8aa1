package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to an add-weight request; posted as an event, no field of it is read.
 */
public class CustomerAddWeightDO {
}
