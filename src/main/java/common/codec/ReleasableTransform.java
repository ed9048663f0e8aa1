package common.codec;

import java.nio.charset.StandardCharsets;

/**
 * Text to bytes for buffers.
 */
public abstract class ReleasableTransform {
    public static byte[] encode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
