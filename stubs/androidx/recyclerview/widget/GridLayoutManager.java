// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView): lays a vertical
// RecyclerView's rows out spanCount to a line, each cell an equal share of the width, each line as tall
// as its tallest cell.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {

    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        // A span count below 1 becomes 1; AndroidX throws IllegalArgumentException.
        mSpanCount = Math.max(1, spanCount);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    private int cellWidth(RecyclerView rv, int width) {
        // Integer division leaves the remainder unused (width 100, 3 spans: cells of 33, 1 pixel
        // over); AndroidX spreads it across the cells.
        return Math.max(0, width - rv.getPaddingLeft() - rv.getPaddingRight()) / mSpanCount;
    }

    void measureGrid(RecyclerView rv, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int cell = cellWidth(rv, width);
        int total = rv.getPaddingTop() + rv.getPaddingBottom();
        int lineHeight = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int cw = View.MeasureSpec.makeMeasureSpec(Math.max(0, cell - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY);
            int ch = RecyclerView.scrollAxisSpec(heightSpec, lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(cw, ch);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (i % mSpanCount == mSpanCount - 1 || i == rv.getChildCount() - 1) {
                total += lineHeight;
                lineHeight = 0;
            }
        }
        int w = View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED ? rv.getMinimumWidth() : width;
        rv.setMeasured(w, View.resolveSize(total, heightSpec));
    }

    void layoutGrid(RecyclerView rv) {
        int cell = cellWidth(rv, rv.getWidth());
        int top = rv.getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int left = rv.getPaddingLeft() + (i % mSpanCount) * cell + lp.leftMargin;
            child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (i % mSpanCount == mSpanCount - 1) {
                top += lineHeight;
                lineHeight = 0;
            }
        }
    }
}
