// Stands in for WebRTC's org.webrtc.EglBase (bundled with the Jitsi Meet SDK): an EGL context for
// video rendering. Plain: no EGL display is opened on this host; it only keeps its config.
package org.webrtc;

public class EglBase {
    public static final int EGL_OPENGL_ES2_BIT = 4;
    public static final int[] CONFIG_PLAIN = {0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3040, EGL_OPENGL_ES2_BIT, 0x3038};

    public interface Context {
    }

    private final int[] configAttributes;
    private final Context context = new Context() {
    };
    private boolean released;

    EglBase(int[] configAttributes) {
        this.configAttributes = configAttributes.clone();
    }

    public static EglBase createEgl14(int[] configAttributes) {
        return new EglBase(configAttributes);
    }

    public static EglBase createEgl10(int[] configAttributes) {
        return new EglBase(configAttributes);
    }

    public Context getEglBaseContext() {
        if (released) {
            throw new RuntimeException("This object has been released");
        }
        return context;
    }

    public void release() {
        released = true;
    }
}
