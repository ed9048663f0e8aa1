package com.zaldeto.arccustomerapp.model.ecommerce;

import w.r.c.c0.b;

/**
 * One media entry; either string may be "" when only an image or only a video is present.
 */
public class ProductMedium {

    @b("ProductImg")
    public String productImg = "";
    @b("ProductVideo")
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
