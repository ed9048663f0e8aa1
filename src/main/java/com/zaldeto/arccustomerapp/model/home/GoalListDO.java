/*
 * Holds the list of goals offered for picking, parsed by Gson; each entry pairs an id with a
 * display name.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The catalogue of goals a customer can pick from.
 */
public class GoalListDO {
    @SerializedName("GoalList")
    public List<GoalList> goalList;

    public List<GoalList> getGoalList() {
        return goalList;
    }

    public static class GoalList {
        /**
         * CustomerGoalListDO records carry a GoalName but no GoalId, so a saved goal can be linked
         * back to this list only by its name.
         */
        @SerializedName("GoalId")
        public String goalId;
        @SerializedName("GoalName")
        public String goalName;

        public String getGoalId() {
            return goalId;
        }

        public String getGoalName() {
            return goalName;
        }
    }
}
