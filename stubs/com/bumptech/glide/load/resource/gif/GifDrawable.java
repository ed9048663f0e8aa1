// Stand-in for com.bumptech.glide.load.resource.gif.GifDrawable (Glide 4): an animated GIF; here it shows the first
// frame and keeps its running state.
package com.bumptech.glide.load.resource.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable implements Animatable {

    private boolean running;

    public GifDrawable(Resources res, Bitmap firstFrame) {
        super(res, firstFrame);
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
