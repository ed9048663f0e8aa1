/*
 * Holds the date and id of a recorded meal item as Gson reads them. Both start as "", so a missing
 * key reads as empty text, not null.
 */
package com.zaldeto.arccustomerapp.model.diet;

import com.google.gson.annotations.SerializedName;

public class RecordMealItemDO {
    @SerializedName("RecordDate")
    public String recordDate = "";
    @SerializedName("RecordId")
    public String recordId = "";

    public String getRecordDate() {
        return recordDate;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
