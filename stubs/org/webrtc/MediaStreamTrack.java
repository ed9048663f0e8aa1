// Stands in for WebRTC's org.webrtc.MediaStreamTrack: a media track (plain: it only knows whether
// it has been disposed).
package org.webrtc;

public class MediaStreamTrack {
    private boolean disposed;

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
