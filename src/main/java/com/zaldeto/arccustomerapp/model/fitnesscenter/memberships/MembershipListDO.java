package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The membership plans offered on the home page.
 */
public class MembershipListDO {
    @SerializedName("MembershipPlans")
    public List<MembershipPlanDO> membershipPlans;

    public List<MembershipPlanDO> getMembershipPlans() {
        return membershipPlans;
    }
}
