// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper 2.8): shows the image being
// cropped; with a fixed aspect ratio the crop is the largest centred window of that ratio, else the whole image.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    /** The outcome of a crop. */
    public static class CropResult {

        private final Uri mOriginalUri;
        private final Uri mUri;
        private final Exception mError;

        CropResult(Uri originalUri, Uri uri, Exception error) {
            mOriginalUri = originalUri;
            mUri = uri;
            mError = error;
        }

        public boolean isSuccessful() {
            return mError == null;
        }

        public Uri getOriginalUri() {
            return mOriginalUri;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }
    }

    private final ImageView imageView;
    private Bitmap bitmap;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private Guidelines guidelines = Guidelines.ON_TOUCH;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /**
     * The guidelines are stored but never drawn here, unlike in the library.
     */
    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    /**
     * The crop window is fixed here and cannot be dragged. The library lets the user move and
     * resize it, and starts it inset by a tenth of the image on each side.
     */
    public Rect getCropRect() {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (!fixAspectRatio) {
            return new Rect(0, 0, w, h);
        }
        int cw = w, ch = w * aspectRatioY / aspectRatioX;
        if (ch > h) {
            ch = h;
            cw = h * aspectRatioX / aspectRatioY;
        }
        int left = (w - cw) / 2, top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    public Bitmap getCroppedImage() {
        Rect r = getCropRect();
        return r == null ? null : Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(r.width(), 1), Math.max(r.height(), 1));
    }
}
