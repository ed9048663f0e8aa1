// Stands in for WebRTC's org.webrtc.Camera2Enumerator: lists cameras through the camera2 service.
package org.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public class Camera2Enumerator implements CameraEnumerator {
    private final Context context;

    public Camera2Enumerator(Context context) {
        this.context = context;
    }

    public static boolean isSupported(Context context) {
        // False when no camera is listed, unlike WebRTC, which instead returns false for any
        // LEGACY-level camera.
        return new Camera2Enumerator(context).getDeviceNames().length > 0;
    }

    @Override
    public String[] getDeviceNames() {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            return manager == null ? new String[0] : manager.getCameraIdList();
        } catch (Exception e) {
            return new String[0];
        }
    }
}
