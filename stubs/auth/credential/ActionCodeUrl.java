// Stands in for Firebase Auth's ActionCodeUrl: reads an email action link (its mode, oobCode and
// apiKey query parameters); modeCodes maps a mode to its operation code.
package auth.credential;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class ActionCodeUrl {
    public static final Map<String, Integer> modeCodes = new HashMap<>();

    static {
        modeCodes.put("resetPassword", 0);
        modeCodes.put("verifyEmail", 1);
        modeCodes.put("recoverEmail", 2);
        modeCodes.put("signIn", 4);
        modeCodes.put("verifyAndChangeEmail", 5);
        modeCodes.put("revertSecondFactorAddition", 6);
    }

    public final String apiKey;
    public final String oobCode;
    public final String mode;

    private ActionCodeUrl(String apiKey, String oobCode, String mode) {
        this.apiKey = apiKey;
        this.oobCode = oobCode;
        this.mode = mode;
    }

    /** The action link's parts, or null when it lacks apiKey, oobCode or mode. */
    public static ActionCodeUrl parse(String link) {
        Uri uri;
        try {
            uri = Uri.parse(link);
        } catch (RuntimeException e) {
            return null;
        }
        String apiKey = uri.getQueryParameter("apiKey");
        String oobCode = uri.getQueryParameter("oobCode");
        String mode = uri.getQueryParameter("mode");
        if (apiKey == null || oobCode == null || mode == null) {
            return null;
        }
        return new ActionCodeUrl(apiKey, oobCode, mode);
    }
}
