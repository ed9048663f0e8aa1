// Stands in for Chat SDK v5's sdk.chat.ui.icons.Icons: gives an icon drawable tinted with a
// colour resource (read through the activated ChatSDK's context).
package sdk.chat.ui.icons;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import sdk.chat.core.session.ChatSDK;

public class Icons {

    public static Drawable get(Drawable icon, int colorRes) {
        Drawable d = icon.mutate();
        int color = ChatSDK.shared().context().getResources().getColor(colorRes, null);
        d.setTintList(ColorStateList.valueOf(color));
        return d;
    }
}
