package com.zaldeto.arccustomerapp.model.profile;

/**
 * The customer profile form details the gym keeps for the member; no screen reads its fields.
 */
public class CustomerFormDetailsDO {
}
