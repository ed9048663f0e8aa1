/*
 * First touch listener in the swipe chain. SwipeActionCallback.onChildDraw installs it on every
 * swipe frame while no side is open, with that frame's dX. On release or cancel, a drag past 300
 * pixels opens a side. If a side is open, it then installs SwipeRearmListener and makes rows
 * unclickable.
 */
package app.util;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeOpenListener implements View.OnTouchListener {

    public final SwipeActionCallback callback;
    public final float dX;
    public final Canvas c;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dY;
    public final int actionState;
    public final boolean isCurrentlyActive;


    public SwipeOpenListener(SwipeActionCallback callback, float dX, Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dY, int actionState, boolean isCurrentlyActive) {
        this.callback = callback;
        this.dX = dX;
        this.c = c;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // True only for release or cancel; any press or move event rewrites it to false.
        callback.swiping = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;

        if (callback.swiping) {

            // dX -350 opens the right side and 350 the left; any dX from -300 to 300 inclusive
            // leaves swipeState unchanged.
            if (dX < -300) callback.swipeState = VisibilityState.RIGHT_VISIBLE;
            else if (dX > 300) callback.swipeState = VisibilityState.LEFT_VISIBLE;

            if (callback.swipeState != VisibilityState.GONE) {
                recyclerView.setOnTouchListener(new SwipeRearmListener(callback, c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive));

                // Rows stop registering clicks while a side is open; SwipeDeleteListener restores
                // them on the closing release.
                SwipeActionCallback.setChildrenClickable(callback, recyclerView, false);
            }
        }
        return false;
    }
}
