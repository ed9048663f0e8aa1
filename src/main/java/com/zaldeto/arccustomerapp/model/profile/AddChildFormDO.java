package com.zaldeto.arccustomerapp.model.profile;

/**
 * The reply to a child-yogi registration; the screen only needs to know that it arrived.
 */
public class AddChildFormDO {
}
