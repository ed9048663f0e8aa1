// Stand-in for ...androidyoutubeplayer.core.player.listeners.YouTubePlayerListener (android-youtube-player 10).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Lacks the library's playback-quality, playback-rate, loaded-fraction and API-change callbacks.
 */
public interface YouTubePlayerListener {

    void onReady(YouTubePlayer youTubePlayer);

    void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state);

    void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error);

    void onCurrentSecond(YouTubePlayer youTubePlayer, float second);

    void onVideoDuration(YouTubePlayer youTubePlayer, float duration);

    void onVideoId(YouTubePlayer youTubePlayer, String videoId);
}
