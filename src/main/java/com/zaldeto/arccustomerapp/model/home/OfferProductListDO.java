package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The offers and products of a campaign (or the ones redeemed), as OffersActivity lists them.
 */
public class OfferProductListDO {
    @SerializedName("OfferProductList")
    public List<OfferProductList> offerProductList;

    public List<OfferProductList> getOfferProductList() {
        return offerProductList;
    }
}
