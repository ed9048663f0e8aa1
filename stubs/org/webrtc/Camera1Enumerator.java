// Stands in for WebRTC's org.webrtc.Camera1Enumerator: lists cameras through android.hardware.Camera.
package org.webrtc;

public class Camera1Enumerator implements CameraEnumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String[] getDeviceNames() {
        int n = android.hardware.Camera.getNumberOfCameras();
        String[] names = new String[n];
        for (int i = 0; i < n; i++) {
            // Unlike WebRTC's Camera1Enumerator, these names leave out the facing and orientation.
            names[i] = "Camera " + i;
        }
        return names;
    }
}
