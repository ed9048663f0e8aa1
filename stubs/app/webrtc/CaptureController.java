// Stands in for react-native-webrtc's video capture controller (the bundled app/webrtc code of the
// Jitsi Meet SDK refers to it as app.webrtc.CaptureController): holds the camera capturer of a
// local video track.
package app.webrtc;

import org.webrtc.VideoCapturer;

public class CaptureController {
    public VideoCapturer videoCapturer;

    public CaptureController(VideoCapturer videoCapturer) {
        this.videoCapturer = videoCapturer;
    }
}
