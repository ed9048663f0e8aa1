// Stand-in for ...androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback (android-youtube-player 10).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubePlayerCallback {

    void onYouTubePlayer(YouTubePlayer youTubePlayer);
}
