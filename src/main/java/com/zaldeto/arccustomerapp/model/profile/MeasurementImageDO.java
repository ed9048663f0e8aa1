package com.zaldeto.arccustomerapp.model.profile;

import android.graphics.Bitmap;

/**
 * A progress photo slot of a measurement: its image url (or empty) and the picked bitmap.
 */
public class MeasurementImageDO {
    public String imageUrl;
    public Bitmap bitmap;

    public MeasurementImageDO(String imageUrl, Bitmap bitmap) {
        this.imageUrl = imageUrl;
        this.bitmap = bitmap;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
