// Stand-in for androidx.core.graphics.drawable.RoundedBitmapDrawableFactory (AndroidX Core): makes a
// RoundedBitmapDrawable of a bitmap.
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class RoundedBitmapDrawableFactory {

    public static RoundedBitmapDrawable create(Resources res, Bitmap bitmap) {
        return new RoundedBitmapDrawable(res, bitmap);
    }
}
