// Stands in for Android-Iconics' IconicsDrawable: a drawable for one font icon. The icon font
// isn't here, so it draws the icon as a plain filled circle in its tint (set through setTint).
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

public class IconicsDrawable extends Drawable {

    public final GoogleMaterial.Icon icon;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconicsDrawable(Context context, GoogleMaterial.Icon icon) {
        this.icon = icon;
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        setBounds(0, 0, size, size);
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }

    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }

    @Override
    public void setTint(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
