// Stand-in for com.bumptech.glide.RequestManager (Glide 4): starts requests for a context, as a drawable by default.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

/**
 * Unlike Glide's RequestManager, this one follows no lifecycle, so its requests are never paused,
 * resumed or cleared with the context.
 */
public class RequestManager {

    private final android.content.Context context;

    RequestManager(android.content.Context context) {
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, Bitmap.class);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(context, Drawable.class);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(context, GifDrawable.class);
    }

    public RequestBuilder<Drawable> load(String string) {
        return asDrawable().load(string);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return asDrawable().load(uri);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public RequestBuilder<Drawable> load(File file) {
        return asDrawable().load(file);
    }
}
