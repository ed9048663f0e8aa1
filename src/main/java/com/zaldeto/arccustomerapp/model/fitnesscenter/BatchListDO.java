package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The batches (class slots) a trainer runs.
 */
public class BatchListDO {
    @SerializedName("BatchList")
    public List<BatchList> batchList;

    public List<BatchList> getBatchList() {
        return batchList;
    }
}
