// Stand-in for com.bumptech.glide.request.RequestOptions (Glide 4): placeholder, error drawable, size and crop of a
// load (the disk cache setting is kept; nothing is cached).
package com.bumptech.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {

    private int placeholderId;
    private Drawable placeholderDrawable;
    private int errorId;
    private Drawable errorDrawable;
    private int overrideWidth = -1;
    private int overrideHeight = -1;
    private boolean centerCrop;
    private boolean circleCrop;
    private boolean skipMemoryCache;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return new RequestOptions().diskCacheStrategy(strategy);
    }

    public static RequestOptions placeholderOf(int resourceId) {
        return new RequestOptions().placeholder(resourceId);
    }

    public static RequestOptions circleCropTransform() {
        return new RequestOptions().circleCrop();
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return this;
    }

    public RequestOptions placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        errorDrawable = null;
        return this;
    }

    public RequestOptions error(Drawable drawable) {
        errorDrawable = drawable;
        errorId = 0;
        return this;
    }

    public RequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestOptions circleCrop() {
        circleCrop = true;
        return this;
    }

    /**
     * Does nothing here; in Glide it turns off the transition and the GIF animation of the load.
     */
    public RequestOptions dontAnimate() {
        return this;
    }

    /** Copies the settings other has made onto these. */
    public RequestOptions apply(RequestOptions other) {
        if (other.placeholderId != 0 || other.placeholderDrawable != null) {
            placeholderId = other.placeholderId;
            placeholderDrawable = other.placeholderDrawable;
        }
        if (other.errorId != 0 || other.errorDrawable != null) {
            errorId = other.errorId;
            errorDrawable = other.errorDrawable;
        }
        // An override is copied only with a positive width, so Target.SIZE_ORIGINAL is dropped
        // here, whereas Glide copies any override that was set.
        if (other.overrideWidth > 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        // The crop flags are ORed, so both can end up set and circleCrop then wins in transform;
        // in Glide a later transformation replaces the earlier one.
        centerCrop |= other.centerCrop;
        circleCrop |= other.circleCrop;
        // An applied skipMemoryCache(false) cannot clear a true here, unlike Glide, which copies
        // any value that was set.
        skipMemoryCache |= other.skipMemoryCache;
        if (other.diskCacheStrategy != DiskCacheStrategy.AUTOMATIC) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        return this;
    }

    public RequestOptions copy() {
        return new RequestOptions().apply(this);
    }

    public Drawable getPlaceholder(Context context) {
        return placeholderDrawable != null ? placeholderDrawable
                : placeholderId != 0 ? context.getResources().getDrawable(placeholderId, context.getTheme()) : null;
    }

    public Drawable getError(Context context) {
        return errorDrawable != null ? errorDrawable
                : errorId != 0 ? context.getResources().getDrawable(errorId, context.getTheme()) : null;
    }

    /** Applies the crop and size settings to a decoded bitmap. */
    public Bitmap transform(Bitmap source) {
        Bitmap result = source;
        int w = overrideWidth > 0 ? overrideWidth : source.getWidth();
        int h = overrideHeight > 0 ? overrideHeight : source.getHeight();
        if (centerCrop || circleCrop) {
            if (circleCrop) {
                w = h = Math.min(w, h);
            }
            float scale = Math.max((float) w / source.getWidth(), (float) h / source.getHeight());
            int cw = Math.round(w / scale), ch = Math.round(h / scale);
            int x = (source.getWidth() - cw) / 2, y = (source.getHeight() - ch) / 2;
            result = Bitmap.createScaledBitmap(Bitmap.createBitmap(source, Math.max(x, 0), Math.max(y, 0),
                    Math.min(cw, source.getWidth()), Math.min(ch, source.getHeight())), w, h, true);
        } else if (overrideWidth > 0) {
            float scale = Math.min((float) w / source.getWidth(), (float) h / source.getHeight());
            result = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                    Math.max(1, Math.round(source.getHeight() * scale)), true);
        }
        if (circleCrop) {
            Bitmap out = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawCircle(out.getWidth() / 2f, out.getHeight() / 2f, out.getWidth() / 2f, paint);
            paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(result, 0, 0, paint);
            result = out;
        }
        return result;
    }
}
