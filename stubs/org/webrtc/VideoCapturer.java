// Stands in for WebRTC's org.webrtc.VideoCapturer: a camera capture session.
package org.webrtc;

public interface VideoCapturer {
    void stopCapture() throws InterruptedException;

    void dispose();
}
