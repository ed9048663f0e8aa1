// Stand-in for androidx.core.graphics.drawable.RoundedBitmapDrawable (AndroidX Core): draws a bitmap scaled
// to its bounds with rounded corners, or as a circle when made circular.
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Concrete here, whereas the AndroidX class is abstract and has platform subclasses. There are no
 * gravity or mipmap settings; the bitmap always fills its bounds, or the centred square in them
 * when circular.
 */
public class RoundedBitmapDrawable extends Drawable {

    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final int mWidth, mHeight;
    private float mCornerRadius;
    private boolean mCircular;

    RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        mBitmap = bitmap;
        if (bitmap != null) {
            mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            int density = res != null ? res.getDisplayMetrics().densityDpi : bitmap.getDensity();
            mWidth = bitmap.getScaledWidth(density);
            mHeight = bitmap.getScaledHeight(density);
        } else {
            mWidth = mHeight = -1;
        }
    }

    public final Bitmap getBitmap() {
        return mBitmap;
    }

    public void setCircular(boolean circular) {
        mCircular = circular;
        invalidateSelf();
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap == null) return;
        RectF dst = new RectF(getBounds());
        if (mCircular) {
            float side = Math.min(dst.width(), dst.height());
            dst.set(dst.centerX() - side / 2, dst.centerY() - side / 2, dst.centerX() + side / 2, dst.centerY() + side / 2);
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()), dst, Matrix.ScaleToFit.FILL);
        mPaint.getShader().setLocalMatrix(m);
        float radius = mCircular ? dst.width() / 2 : mCornerRadius;
        canvas.drawRoundRect(dst, radius, radius, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * Always TRANSLUCENT, whereas AndroidX reports OPAQUE for a bitmap that fills its bounds, is
     * not circular, has no alpha channel, full paint alpha and no corner radius.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
