package ui.theme.compat;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Sets the app-wide day/night mode (1 = always day, as AppCompatDelegate numbers the modes).
 */
public class ThemeUtil {

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
