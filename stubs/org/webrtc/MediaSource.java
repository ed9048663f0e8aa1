// Stands in for WebRTC's org.webrtc.MediaSource: a media source (plain: it only knows whether it
// has been disposed).
package org.webrtc;

public class MediaSource {
    private boolean disposed;

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
