// Stands in for Google Play services' internal log-session id generator (reached by the bundled
// auth.credentials.picker.CredentialsClient under this name): a fresh random id.
package lib.play.services.core.impl.credentials;

import java.security.SecureRandom;

public final class SessionIdGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SessionIdGenerator() {
    }

    public static String generate() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return android.util.Base64.encodeToString(bytes, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }
}
