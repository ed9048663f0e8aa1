// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): lays a RecyclerView's
// rows out in one vertical or horizontal line and answers which rows are visible.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /**
     * reverseLayout is ignored here, so rows always run from the top (or left), while the library
     * lays them out from the end when it is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    @Override
    public int getOrientation() {
        return mOrientation;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mOrientation == VERTICAL || mRecyclerView == null) return 0;
        return mRecyclerView.scrollContentBy(dx, 0);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mOrientation == HORIZONTAL || mRecyclerView == null) return 0;
        return mRecyclerView.scrollContentBy(0, dy);
    }

    /** Scrolls so that the row at the position starts offset pixels from the top (or left) edge. */
    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView == null) return;
        mRecyclerView.scrollToPosition(position);
        View row = findViewByPosition(position);
        if (row == null) return;
        if (mOrientation == VERTICAL) mRecyclerView.scrollBy(0, row.getTop() - mRecyclerView.getScrollY() - offset);
        else mRecyclerView.scrollBy(row.getLeft() - mRecyclerView.getScrollX() - offset, 0);
    }
}
