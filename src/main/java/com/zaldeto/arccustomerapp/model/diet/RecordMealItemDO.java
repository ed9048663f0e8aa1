package com.zaldeto.arccustomerapp.model.diet;

import w.r.c.c0.b;

/**
 * Both fields default to "", so an unset record gives empty strings, not null.
 */
public class RecordMealItemDO {
    @b("RecordDate")
    public String recordDate = "";
    @b("RecordId")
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
