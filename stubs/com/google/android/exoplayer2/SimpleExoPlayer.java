// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer 2.11). A player is a device: this one
// decodes and shows nothing, but keeps the state the app drives (media source, play/pause, position, volume)
// and tells its listeners of each state change, on the main thread as ExoPlayer does.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TrackSelector trackSelector;
    private final LoadControl loadControl;
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;
    private long playingSinceMs = -1;
    private float volume = 1f;

    SimpleExoPlayer(TrackSelector trackSelector, LoadControl loadControl) {
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /** Adds the listener unless it is already there. */
    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            positionMs = 0;
            playingSinceMs = -1;
        }
        setState(STATE_BUFFERING);
        // The source is "loaded" on the next turn of the main looper.
        handler.post(() -> {
            if (this.mediaSource == mediaSource && playbackState == STATE_BUFFERING) {
                setState(STATE_READY);
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        this.playWhenReady = playWhenReady;
        updateClock();
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
            // This is sent on every play/pause change, even while not READY; ExoPlayer sends
            // onIsPlayingChanged only when isPlaying actually flips.
            listener.onIsPlayingChanged(isPlaying());
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public long getCurrentPosition() {
        // Position keeps growing with wall-clock time and is never capped at the media's length,
        // because this player never enters STATE_ENDED.
        if (playingSinceMs >= 0) {
            return positionMs + SystemClock.elapsedRealtime() - playingSinceMs;
        }
        return positionMs;
    }

    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        updateClock();
        // Only onSeekProcessed is sent; ExoPlayer also reports a seek position discontinuity.
        for (EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void stop(boolean reset) {
        positionMs = getCurrentPosition();
        if (reset) {
            mediaSource = null;
            positionMs = 0;
        }
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop(true);
        listeners.clear();
    }

    private void setState(int state) {
        positionMs = getCurrentPosition();
        boolean changed = playbackState != state;
        playbackState = state;
        updateClock();
        // No onIsPlayingChanged is sent here, unlike ExoPlayer, even when reaching READY with
        // play-when-ready set starts playback.
        if (changed) {
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
                listener.onLoadingChanged(state == STATE_BUFFERING);
            }
        }
    }

    private void updateClock() {
        playingSinceMs = isPlaying() ? SystemClock.elapsedRealtime() : -1;
    }
}
