// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer (android-youtube-player 10).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();

    void seekTo(float time);

    boolean addListener(YouTubePlayerListener listener);

    boolean removeListener(YouTubePlayerListener listener);
}
