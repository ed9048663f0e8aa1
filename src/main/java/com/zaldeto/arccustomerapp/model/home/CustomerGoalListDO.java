package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * One page of the customer's goals; TotalCount is the number over all pages.
 */
public class CustomerGoalListDO {
    @SerializedName("CustomerGoalList")
    public ArrayList<CustomerGoalList> customerGoalList;
    @SerializedName("TotalCount")
    public String totalCount;

    public ArrayList<CustomerGoalList> getCustomerGoalList() {
        return customerGoalList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public static class CustomerGoalList {
        @SerializedName("Id")
        public String id;
        @SerializedName("GoalName")
        public String goalName;
        @SerializedName("RecordDate")
        public String recordDate;

        public String getId() {
            return id;
        }

        public String getGoalName() {
            return goalName;
        }

        public String getRecordDate() {
            return recordDate;
        }
    }
}
