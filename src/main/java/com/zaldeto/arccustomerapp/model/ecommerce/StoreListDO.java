/*
 * Wraps the StoresList array of a response as a list of StoresList entries. The list stays null
 * when the key is absent, so callers must check for null first.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StoreListDO {

    @SerializedName("StoresList")
    public List<StoresList> storesList = null;

    public List<StoresList> getStoresList() {
        return storesList;
    }

    public void setStoresList(List<StoresList> storesList) {
        this.storesList = storesList;
    }

}
