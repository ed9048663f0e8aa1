// Stand-in for androidx.swiperefreshlayout.widget.CircularProgressDrawable (AndroidX SwipeRefreshLayout):
// a turning arc drawn in the middle of its bounds while started.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class CircularProgressDrawable extends Drawable implements Animatable {

    private static final long FRAME_MS = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private float mCenterRadius;
    private float mRotation;
    private boolean mRunning;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            mRotation = (mRotation + 6) % 360;
            invalidateSelf();
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    };

    public CircularProgressDrawable(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(2.5f * mDensity);
        mCenterRadius = 7.5f * mDensity;
    }

    public void setStrokeWidth(float strokeWidth) {
        mPaint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    public void setCenterRadius(float centerRadius) {
        mCenterRadius = centerRadius;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (mRunning) return;
        mRunning = true;
        scheduleSelf(mFrame, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void stop() {
        mRunning = false;
        unscheduleSelf(mFrame);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void draw(Canvas canvas) {
        float cx = getBounds().exactCenterX(), cy = getBounds().exactCenterY();
        RectF arc = new RectF(cx - mCenterRadius, cy - mCenterRadius, cx + mCenterRadius, cy + mCenterRadius);
        canvas.drawArc(arc, mRotation, 270, false, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (2 * (mCenterRadius + mPaint.getStrokeWidth()));
    }

    @Override
    public int getIntrinsicHeight() {
        return getIntrinsicWidth();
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

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
