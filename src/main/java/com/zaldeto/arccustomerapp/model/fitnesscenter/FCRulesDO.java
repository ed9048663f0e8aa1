/*
 * Holds one rule parsed by Gson, read through two getters. Both fields start as "", so a missing
 * title or description reads as empty rather than null.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

/**
 * A rule of the fitness center.
 */
public class FCRulesDO {
    @SerializedName("RuleTitle")
    public String ruleTitle = "";
    @SerializedName("RuleDescription")
    public String ruleDescription = "";

    public String getRuleTitle() {
        return ruleTitle;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }
}
