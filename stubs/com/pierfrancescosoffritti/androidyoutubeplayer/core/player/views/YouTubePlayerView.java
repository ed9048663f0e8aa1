// Stand-in for ...androidyoutubeplayer.core.player.views.YouTubePlayerView (android-youtube-player 10). The player is
// a device (a web player): this view shows nothing, but its player keeps the state the app drives (video id,
// playing/paused, position) and tells the listeners of each change on the main thread. The player is ready once the
// view exists; fullscreen state is kept and reported to the fullscreen listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing plays here: loadVideo reports BUFFERING and then PLAYING at once, the position moves
 * only through seekTo, and onVideoDuration and onError are never called, while the library's web
 * player reports progress, duration and errors as the video runs. State, video-id and second
 * callbacks run on whatever thread calls the player, and only onReady is posted to the main
 * thread. Entering or leaving full screen only flips the flag and tells the listeners, without
 * resizing the view, and release only drops the listeners.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Player player = new Player();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private boolean ready;
    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler.post(() -> {
            ready = true;
            for (YouTubePlayerListener l : new ArrayList<>(player.listeners)) {
                l.onReady(player);
            }
        });
    }

    public void getYouTubePlayerWhenReady(final YouTubePlayerCallback callback) {
        if (ready) {
            callback.onYouTubePlayer(player);
        } else {
            handler.post(() -> callback.onYouTubePlayer(player));
        }
    }

    public boolean addYouTubePlayerListener(YouTubePlayerListener listener) {
        return player.addListener(listener);
    }

    public boolean removeYouTubePlayerListener(YouTubePlayerListener listener) {
        return player.removeListener(listener);
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public void enterFullScreen() {
        if (!fullScreen) {
            fullScreen = true;
            for (YouTubePlayerFullScreenListener l : new ArrayList<>(fullScreenListeners)) {
                l.onYouTubePlayerEnterFullScreen();
            }
        }
    }

    public void exitFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            for (YouTubePlayerFullScreenListener l : new ArrayList<>(fullScreenListeners)) {
                l.onYouTubePlayerExitFullScreen();
            }
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** The video pauses when the owner stops. */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        player.pause();
    }

    /** The player is released when the owner is destroyed. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        player.listeners.clear();
        fullScreenListeners.clear();
    }

    private final class Player implements YouTubePlayer {

        final List<YouTubePlayerListener> listeners = new ArrayList<>();
        String videoId;
        PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;
        float second;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            second = startSeconds;
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) {
                l.onVideoId(this, videoId);
            }
            setState(PlayerConstants.PlayerState.BUFFERING);
            setState(PlayerConstants.PlayerState.PLAYING);
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            second = startSeconds;
            setState(PlayerConstants.PlayerState.VIDEO_CUED);
        }

        @Override
        public void play() {
            if (videoId != null) {
                setState(PlayerConstants.PlayerState.PLAYING);
            }
        }

        @Override
        public void pause() {
            if (state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING) {
                setState(PlayerConstants.PlayerState.PAUSED);
            }
        }

        @Override
        public void seekTo(float time) {
            second = time;
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) {
                l.onCurrentSecond(this, time);
            }
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            if (listeners.contains(listener)) {
                return false;
            }
            listeners.add(listener);
            if (ready) {
                handler.post(() -> listener.onReady(this));
            }
            return true;
        }

        @Override
        public boolean removeListener(YouTubePlayerListener listener) {
            return listeners.remove(listener);
        }

        private void setState(PlayerConstants.PlayerState newState) {
            if (state == newState) {
                return;
            }
            state = newState;
            for (YouTubePlayerListener l : new ArrayList<>(listeners)) {
                l.onStateChange(this, newState);
            }
        }
    }
}
