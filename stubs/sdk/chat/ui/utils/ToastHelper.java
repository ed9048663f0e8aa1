// Stands in for Chat SDK v5's sdk.chat.ui.utils.ToastHelper: shows short toasts.
package sdk.chat.ui.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void show(Context context, int resourceId) {
        Toast.makeText(context, resourceId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
