package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;


/**
 * Reply to a saved set: the id the server gave it.
 */
public class RecordDO {

    @SerializedName("RecordId")
    public String recordId;

    public String getRecordId() {
        return recordId;
    }

}
