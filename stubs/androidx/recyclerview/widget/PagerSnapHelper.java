// Stand-in for androidx.recyclerview.widget.PagerSnapHelper (AndroidX RecyclerView): after a fling or when
// scrolling stops, brings the row nearest the middle of the RecyclerView to the middle, one page at a time.
package androidx.recyclerview.widget;

import android.view.View;

public class PagerSnapHelper extends RecyclerView.OnFlingListener {

    private RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) snapTo(nearestToCenter(), false);
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) return;
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.setOnFlingListener(null);
        }
        mRecyclerView = recyclerView;
        if (recyclerView == null) return;
        if (recyclerView.getOnFlingListener() != null) {
            throw new IllegalStateException("An instance of OnFlingListener already set.");
        }
        recyclerView.addOnScrollListener(mScrollListener);
        recyclerView.setOnFlingListener(this);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // Any nonzero velocity moves one row here, while the library ignores flings slower than
        // the view's minimum fling velocity and returns false for them.
        int velocity = mRecyclerView.getOrientation() == RecyclerView.VERTICAL ? velocityY : velocityX;
        int nearest = nearestToCenter();
        if (nearest == RecyclerView.NO_POSITION) return false;
        int target = velocity > 0 ? nearest + 1 : velocity < 0 ? nearest - 1 : nearest;
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        target = Math.max(0, Math.min(target, adapter == null ? 0 : adapter.getItemCount() - 1));
        snapTo(target, true);
        return true;
    }

    private int nearestToCenter() {
        RecyclerView rv = mRecyclerView;
        boolean vertical = rv.getOrientation() == RecyclerView.VERTICAL;
        int center = vertical ? rv.getScrollY() + rv.getHeight() / 2 : rv.getScrollX() + rv.getWidth() / 2;
        int best = RecyclerView.NO_POSITION, bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int childCenter = vertical ? (child.getTop() + child.getBottom()) / 2 : (child.getLeft() + child.getRight()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = rv.getChildAdapterPosition(child);
            }
        }
        return best;
    }

    private void snapTo(int position, boolean settle) {
        RecyclerView rv = mRecyclerView;
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) return;
        View row = holder.itemView;
        boolean vertical = rv.getOrientation() == RecyclerView.VERTICAL;
        int dx = vertical ? 0 : (row.getLeft() + row.getRight()) / 2 - (rv.getScrollX() + rv.getWidth() / 2);
        int dy = vertical ? (row.getTop() + row.getBottom()) / 2 - (rv.getScrollY() + rv.getHeight() / 2) : 0;
        if (dx == 0 && dy == 0 && !settle) return;
        // The row jumps to the middle in one scrollBy, with the settling and idle states both
        // passing within the call, while the library scrolls there smoothly over time.
        if (settle) rv.setScrollState(RecyclerView.SCROLL_STATE_SETTLING);
        rv.scrollBy(dx, dy);
        if (settle) rv.setScrollState(RecyclerView.SCROLL_STATE_IDLE);
    }
}
