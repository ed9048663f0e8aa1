package com.zaldeto.arccustomerapp.model.ecommerce;

import java.util.List;

import w.r.c.c0.b;

/**
 * Wrapper for the store list response; the list stays null until set or parsed.
 */
public class StoreListDO {

    @b("StoresList")
    public List<StoresList> storesList = null;

    public List<StoresList> getStoresList() {
        return storesList;
    }

    public void setStoresList(List<StoresList> storesList) {
        this.storesList = storesList;
    }

}
