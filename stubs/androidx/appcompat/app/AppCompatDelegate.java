// Stand-in for androidx.appcompat.app.AppCompatDelegate (AndroidX AppCompat): only the app-wide default
// night mode, which each AppCompatActivity applies to its configuration when it is created.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * setDefaultNightMode only records the mode; unlike AppCompat, it is applied only as each
 * AppCompatActivity is created, by rewriting that activity's Resources configuration, and
 * FOLLOW_SYSTEM or any other value leaves the configuration as it is.
 */
public class AppCompatDelegate {

    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int sDefaultNightMode = MODE_NIGHT_FOLLOW_SYSTEM;

    public static void setDefaultNightMode(int mode) {
        sDefaultNightMode = mode;
    }

    public static int getDefaultNightMode() {
        return sDefaultNightMode;
    }

    @SuppressWarnings("deprecation")
    static void applyNightMode(Activity activity) {
        if (sDefaultNightMode != MODE_NIGHT_NO && sDefaultNightMode != MODE_NIGHT_YES) return;
        Resources res = activity.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        int night = sDefaultNightMode == MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) return;
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
