// Stand-in for com.google.android.exoplayer2.ExoPlayerFactory (ExoPlayer 2.11): builds SimpleExoPlayer stand-ins.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return newSimpleInstance(context, trackSelector, new DefaultLoadControl());
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        // The context and load control are not used to build renderers or buffering as the library
        // does; the player only records its state.
        return new SimpleExoPlayer(trackSelector, loadControl);
    }
}
