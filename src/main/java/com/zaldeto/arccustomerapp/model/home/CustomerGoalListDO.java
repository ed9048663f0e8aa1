/*
 * Holds one page of the customer's goal records and the overall count, both filled by Gson; the
 * nested record class is static, so it needs no outer instance to be built.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * One page of the customer's goals; TotalCount is the number over all pages.
 */
public class CustomerGoalListDO {
    @SerializedName("CustomerGoalList")
    public ArrayList<CustomerGoalList> customerGoalList;
    /**
     * The count is text, so parse it before comparing it with the records already loaded; for
     * example, 20 loaded of "45" leaves 25 to fetch.
     */
    @SerializedName("TotalCount")
    public String totalCount;

    public ArrayList<CustomerGoalList> getCustomerGoalList() {
        return customerGoalList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public static class CustomerGoalList {
        /**
         * The key "RecoredId" must stay exactly as written for Gson to match it, even if the Java
         * field is renamed.
         */
        @SerializedName("RecoredId")
        public String recoredId;
        @SerializedName("GoalName")
        public String goalName;
        @SerializedName("RecordDate")
        public String recordDate;

        public String getRecoredId() {
            return recoredId;
        }

        public String getGoalName() {
            return goalName;
        }

        public String getRecordDate() {
            return recordDate;
        }
    }
}
