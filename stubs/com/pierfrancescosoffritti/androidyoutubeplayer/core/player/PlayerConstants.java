// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants (android-youtube-player 10).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/**
 * Lacks the library's PlaybackQuality and PlaybackRate enums.
 */
public final class PlayerConstants {

    private PlayerConstants() {
    }

    public enum PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }

    public enum PlayerError { UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER }
}
