package com.zaldeto.arccustomerapp.model.community;

/**
 * The gym's member list (the friends list of the community): the same rows as
 * CommunityClientListDO, so GymClientListDO.AllClient is CommunityClientListDO.AllClient; a type of
 * its own so its result event reaches only the screens that asked for members.
 */
public class GymClientListDO extends CommunityClientListDO {
}
