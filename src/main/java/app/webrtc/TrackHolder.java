/*
 * Groups a media track with its source and an optional capture controller, plus a disposed flag
 * that starts false and is set by CameraTrackRegistry after it releases them.
 */
package app.webrtc;

import org.webrtc.MediaSource;
import org.webrtc.MediaStreamTrack;

public class TrackHolder {
    public final MediaStreamTrack track;
    public final MediaSource source;
    public final CaptureController capturer;
    public boolean disposed;
    
    public TrackHolder(
            MediaStreamTrack track,
            MediaSource source,
            CaptureController capturer) {
        this.track = track;
        this.source = source;
        this.capturer = capturer;

        this.disposed = false;
    }
}
