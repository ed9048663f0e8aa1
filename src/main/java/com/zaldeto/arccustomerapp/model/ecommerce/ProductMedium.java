/*
 * Holds one entry of the ProductMedia list in ProductDetailsDO, with an image string and a video
 * string bound by Gson, each defaulting to "" when its key is missing.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import com.google.gson.annotations.SerializedName;

public class ProductMedium {

    @SerializedName("ProductImg")
    public String productImg = "";
    @SerializedName("ProductVideo")
    public String productVideo = "";

    public String getProductImg() {
        return productImg;
    }

    public String getProductVideo() {
        return productVideo;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductVideo(String productVideo) {
        this.productVideo = productVideo;
    }

}
