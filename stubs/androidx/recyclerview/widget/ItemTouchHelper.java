// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (AndroidX RecyclerView): swiping rows sideways.
// A horizontal drag on a row that its Callback allows to swipe that way moves the row with the finger
// (Callback.onChildDraw, drawn with the RecyclerView); let go past the threshold and Callback.onSwiped is
// called, else the row goes back. Dragging rows to reorder is not done.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    public static final int UP = 1, DOWN = 1 << 1, LEFT = 1 << 2, RIGHT = 1 << 3;
    public static final int START = LEFT << 2, END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0, ACTION_STATE_SWIPE = 1, ACTION_STATE_DRAG = 2;

    private final Callback mCallback;
    private RecyclerView mRecyclerView;
    private RecyclerView.ViewHolder mSelected;
    private float mDownX, mDownY, mDx;
    private int mTouchSlop;

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    /**
     * Attaching to another RecyclerView leaves this helper registered on the previous one, while
     * the library first removes it from the old view.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) return;
        mRecyclerView = recyclerView;
        if (recyclerView == null) return;
        mTouchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mSelected = null;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX, dy = e.getY() - mDownY;
                if (Math.abs(dx) <= mTouchSlop || Math.abs(dx) <= Math.abs(dy)) return false;
                View child = rv.findChildViewUnder(mDownX, mDownY);
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                if (holder == null) return false;
                int swipeFlags = (mCallback.getAbsoluteMovementFlags(rv, holder) >> 8) & 0xff;
                if ((swipeFlags & (dx > 0 ? RIGHT : LEFT)) == 0) return false;
                mSelected = holder;
                mDx = dx;
                rv.invalidate();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mSelected == null) return;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDx = e.getX() - mDownX;
                rv.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                RecyclerView.ViewHolder holder = mSelected;
                // Only the distance decides here, and the row is released at once, with LEFT or
                // RIGHT even for START/END flags. The library also swipes on a fast fling,
                // animates the row first, and reports START or END when those flags were given.
                boolean swiped = e.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(mDx) >= holder.itemView.getWidth() * mCallback.getSwipeThreshold(holder);
                mSelected = null;
                if (swiped) {
                    mCallback.onSwiped(holder, mDx > 0 ? RIGHT : LEFT);
                } else {
                    mCallback.clearView(rv, holder);
                }
                rv.invalidate();
                break;
        }
    }

    /**
     * This is empty here, while in the library a true value ends the current swipe.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSelected != null) mCallback.onChildDraw(c, parent, mSelected, mDx, 0, ACTION_STATE_SWIPE, true);
    }

    public abstract static class Callback {

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return (swipeFlags | dragFlags) | (swipeFlags << 8) | (dragFlags << 16);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        /** Turns START/END into LEFT/RIGHT for the layout direction. */
        public int convertToAbsoluteDirection(int flags, int layoutDirection) {
            int starts = flags & (START | START << 8 | START << 16);
            int ends = flags & (END | END << 8 | END << 16);
            if (starts == 0 && ends == 0) return flags;
            flags &= ~(starts | ends);
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) return flags | (starts >> 1) | (ends >> 3);
            return flags | (starts >> 2) | (ends >> 2);
        }

        final int getAbsoluteMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return convertToAbsoluteDirection(getMovementFlags(recyclerView, viewHolder), recyclerView.getLayoutDirection());
        }

        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return 0.5f;
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
            viewHolder.itemView.setTranslationY(0);
        }

        /** Moves the row by the distance dragged. */
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }
    }
}
