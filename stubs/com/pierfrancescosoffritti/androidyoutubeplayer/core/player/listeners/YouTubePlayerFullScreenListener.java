// Stand-in for ...androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener (android-youtube-player 10).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

public interface YouTubePlayerFullScreenListener {

    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
