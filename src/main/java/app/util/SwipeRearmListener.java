/*
 * Middle touch listener, installed by SwipeOpenListener once a side is held open. It waits for the
 * next press, then replaces itself with SwipeDeleteListener and passes on the captured drawing
 * state. It returns false, so every event, that press included, still reaches the RecyclerView.
 */
package app.util;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeRearmListener implements View.OnTouchListener {

    public final SwipeActionCallback callback;
    public final Canvas c;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dX;
    public final float dY;
    public final int actionState;
    public final boolean isCurrentlyActive;


    public SwipeRearmListener(SwipeActionCallback callback, Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        this.callback = callback;
        this.c = c;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Swapping on ACTION_DOWN means the new SwipeDeleteListener receives the ACTION_UP of the
        // same gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recyclerView.setOnTouchListener(new SwipeDeleteListener(callback, c, recyclerView, viewHolder, dY, actionState, isCurrentlyActive));
        }
        return false;
    }
}
