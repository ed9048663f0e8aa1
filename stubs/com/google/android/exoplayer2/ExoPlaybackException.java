// Stand-in for com.google.android.exoplayer2.ExoPlaybackException (ExoPlayer 2.11): a playback error.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message) {
        super(message);
    }
}
