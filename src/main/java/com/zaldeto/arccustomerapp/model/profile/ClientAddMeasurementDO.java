package com.zaldeto.arccustomerapp.model.profile;

/**
 * Posted on the EventBus when a body measurement has been added; the screens only need to know
 * that it arrived, so it carries no fields.
 */
public class ClientAddMeasurementDO {
}
