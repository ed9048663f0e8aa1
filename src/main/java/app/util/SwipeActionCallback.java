/*
 * An ItemTouchHelper callback that lets a RecyclerView row be swiped left or right and held open
 * instead of dismissed. Its public fields are state shared with three touch listeners that it
 * chains on the RecyclerView. While no side is open, onChildDraw installs SwipeOpenListener. On
 * release past 300 pixels, that listener sets swipeState and installs SwipeRearmListener. The next
 * press installs SwipeDeleteListener, which on release runs the button action if the release hit
 * the button, then closes the row.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeActionCallback extends ItemTouchHelper.Callback {

    /**
     * Set to true by SwipeOpenListener on release or cancel and read by
     * convertToAbsoluteDirection; SwipeDeleteListener clears it.
     */
    public boolean swiping = false;
    public VisibilityState swipeState = VisibilityState.GONE;
    /**
     * Hit area tested by SwipeDeleteListener in RecyclerView coordinates; while it is null, no
     * release counts as a button press.
     */
    public RectF buttonRect = null;
    public RecyclerView.ViewHolder activeViewHolder = null;
    public SwipeActionHandler actionHandler = null;

    public SwipeActionCallback(SwipeActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    /**
     * Only the rows attached as children right now are changed; rows bound later keep their own
     * clickable setting.
     */
    public static void setChildrenClickable(SwipeActionCallback callback, RecyclerView recyclerView, boolean clickable) {

        for (int i = 0; i < recyclerView.getChildCount(); i++) {

            recyclerView.getChildAt(i).setClickable(clickable);
        }
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {

        // Keep the row from being swiped away while its buttons are shown
        if (swiping) {
            // Returning 0 gives ItemTouchHelper no direction to finish the swipe, so the row is
            // not dismissed. swiping stays true while a side is open, so later calls also return
            // 0. Once swipeState is GONE, the next call clears swiping and returns 0 one last
            // time.
            swiping = swipeState != VisibilityState.GONE;
            return 0;
        }

        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    /**
     * Left empty: a completed swipe removes nothing from the adapter.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        int dragFlags = 0;
        // Swiping is allowed both ways with no drag flags, matching onMove, which never reorders.
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            if (swipeState != VisibilityState.GONE) {

                // Holds an open row at least 300 px out. Left-visible with dX 120 draws at 300,
                // and right-visible with dX -50 draws at -300; a larger drag still moves further.
                if (swipeState == VisibilityState.LEFT_VISIBLE) dX = Math.max(dX, 300);

                if (swipeState == VisibilityState.RIGHT_VISIBLE) dX = Math.min(dX, -300);

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            } else {

                // A fresh listener is installed on every swipe frame, carrying this frame's dX, so
                // the release decides from the latest drawn offset.
                recyclerView.setOnTouchListener(new SwipeOpenListener(this, dX, c, recyclerView, viewHolder, dY, actionState, isCurrentlyActive));
            }
        }

        // While no side is open, the row follows the finger normally. When a side is open this is
        // skipped, because the clamped draw above has already run.
        if (swipeState == VisibilityState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        // Remembers the row drawn last; SwipeDeleteListener sets it back to null when the row
        // closes.
        activeViewHolder = viewHolder;
    }

    /**
     * Draws through the base implementation without the clamp; SwipeDeleteListener calls it with
     * dX 0 to snap the row closed.
     */
    void callSuperOnChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
