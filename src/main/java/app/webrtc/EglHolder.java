/*
 * Lazily creates one process-wide EglBase, trying EGL 1.4 first and EGL 1.0 if that throws. The
 * synchronized getter makes concurrent first calls create it only once.
 */
package app.webrtc;

import android.util.Log;

import org.webrtc.EglBase;

public abstract class EglHolder {
    public static EglBase eglBase;

    public static synchronized EglBase getOrCreateEglBase() {
        if (eglBase == null) {
            int[] attrs = EglBase.CONFIG_PLAIN;
            RuntimeException err = null;
            EglBase base = null;
            try {
                base = EglBase.createEgl14(attrs);
            } catch (RuntimeException e) {
                err = e;
            }
            if (base == null) {
                try {
                    base = EglBase.createEgl10(attrs);
                    // Clearing err means a successful fallback is stored rather than logged as a
                    // failure.
                    err = null;
                } catch (RuntimeException e) {
                    err = e;
                }
            }
            // When both attempts fail the field stays null, so the next call tries again, and
            // getEglContext returns null.
            if (err != null) {
                Log.e(EglHolder.class.getName(), "Failed to create EglBase", err);
            } else {
                eglBase = base;
            }
        }

        return eglBase;
    }

    public static EglBase.Context getEglContext() {
        EglBase base = getOrCreateEglBase();
        return base == null ? null : base.getEglBaseContext();
    }
}
