// Stands in for WebRTC's org.webrtc.CameraEnumerator: lists the device's cameras.
package org.webrtc;

public interface CameraEnumerator {
    String[] getDeviceNames();
}
