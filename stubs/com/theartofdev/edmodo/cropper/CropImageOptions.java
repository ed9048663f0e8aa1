// Stand-in for com.theartofdev.edmodo.cropper.CropImageOptions (Android-Image-Cropper 2.8): the crop screen's settings
// the tree sets.
package com.theartofdev.edmodo.cropper;

import java.io.Serializable;

/**
 * The options are Serializable here, while the library's class is Parcelable.
 */
public class CropImageOptions implements Serializable {

    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public boolean autoZoomEnabled = true;
    public boolean multiTouchEnabled;
    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public CharSequence activityTitle = "";
    public CharSequence cropMenuCropButtonTitle;
}
