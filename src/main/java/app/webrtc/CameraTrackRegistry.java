/*
 * Keeps camera-backed media tracks by id and picks the camera API at construction. The constructor
 * probes Camera2 support, falls back to Camera1 when the probe says no or throws, and stores the
 * chosen enumerator. disposeTrack removes a TrackHolder from the map, releases its capturer,
 * source and track, and marks the holder disposed.
 */
package app.webrtc;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.oney.WebRTCModule.WebRTCModule;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.VideoCapturer;

public class CameraTrackRegistry {
    public static final String TAG = WebRTCModule.TAG;
    public final ReactApplicationContext reactContext;
    public final WebRTCModule webRTCModule;
    public final CameraEnumerator cameraEnumerator;
    public final Map<String, TrackHolder> tracks;

    public void disposeTrack(String id) {
        // Removing the holder before any release means a repeated call with the same id finds
        // nothing and returns.
        TrackHolder trackHolder = tracks.remove(id);
        if (trackHolder == null || trackHolder.disposed) {
            return;
        }

        CaptureController capturer = trackHolder.capturer;
        if (capturer != null) {
            boolean ok = true;
            try {
                capturer.videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                ok = false;
            }
            // When stopCapture is interrupted, the capturer is neither disposed nor cleared, but
            // the source and track below are still disposed.
            if (ok) {
                VideoCapturer videoCapturer = capturer.videoCapturer;
                if (videoCapturer != null) {
                    videoCapturer.dispose();
                    capturer.videoCapturer = null;
                }
            }
        }

        trackHolder.source.dispose();
        trackHolder.track.dispose();

        trackHolder.disposed = true;
    }

    public CameraTrackRegistry(WebRTCModule module, ReactApplicationContext reactContext) {
        this.tracks = new HashMap<>();
        this.webRTCModule = module;
        this.reactContext = reactContext;

        boolean camera2Supported = false;
        try {
            camera2Supported = Camera2Enumerator.isSupported(reactContext);
        } catch (Throwable t) {
            Log.w(TAG, "Error checking for Camera2 API support.", t);
        }

        if (camera2Supported) {
            Log.d(TAG, "Creating video capturer using Camera2 API.");
            cameraEnumerator = new Camera2Enumerator(reactContext);
        } else {
            Log.d(TAG, "Creating video capturer using Camera1 API.");
            cameraEnumerator = new Camera1Enumerator(false);
        }
    }
}
