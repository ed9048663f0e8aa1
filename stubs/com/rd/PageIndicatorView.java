// Stand-in for com.rd.PageIndicatorView (PageIndicatorView): one dot per page, the selected one filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to View; unlike PageIndicatorView, which reads its own attributes such as
     * count, radius and colors from them, this stub ignores them and keeps fixed defaults.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        if (count >= 0 && this.count != count) {
            this.count = count;
            if (selection >= count) {
                selection = Math.max(count - 1, 0);
            }
            requestLayout();
            invalidate();
        }
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int position) {
        if (position < 0) {
            position = 0;
        } else if (count > 0 && position > count - 1) {
            position = count - 1;
        }
        selection = position;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    private float radius() {
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float r = radius();
        int w = (int) (count * r * 3 + getPaddingLeft() + getPaddingRight());
        int h = (int) (r * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        float x = getPaddingLeft() + r * 1.5f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? 0xFFFFFFFF : 0x66FFFFFF);
            canvas.drawCircle(x, y, r, paint);
            x += r * 3;
        }
    }
}
