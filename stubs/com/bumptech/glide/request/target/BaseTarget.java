// Stand-in for com.bumptech.glide.request.target.BaseTarget (Glide 4): a Target that ignores all but the result.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class BaseTarget<Z> implements Target<Z> {

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
