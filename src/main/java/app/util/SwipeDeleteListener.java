/*
 * Third touch listener in the swipe chain, installed by SwipeRearmListener on the first press
 * after a row was held open. On release it redraws the row closed, swaps in a no-op listener,
 * makes rows clickable again and clears swiping. If the release falls inside buttonRect while the
 * right side is open, it fills GoalListsActivity's request fields and calls loadGoals with a
 * "delete" action. It then resets swipeState and activeViewHolder, and returns false so the
 * RecyclerView still handles the event.
 */
package app.util;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.view.dashboard.home.GoalListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.GoalListsActivity.GoalSwipeActionHandler;

public class SwipeDeleteListener implements View.OnTouchListener{

    public final SwipeActionCallback callback;
    public final Canvas c;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dY;
    public final int actionState;
    public final boolean isCurrentlyActive;


    public SwipeDeleteListener(SwipeActionCallback callback, Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dY, int actionState, boolean isCurrentlyActive) {
        this.callback = callback;
        this.c = c;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {

            // dX 0 bypasses the clamp in onChildDraw, which would otherwise keep the row drawn at
            // least 300 px out.
            callback.callSuperOnChildDraw(c, recyclerView, viewHolder, 0F, dY, actionState, isCurrentlyActive);
            // Replacing itself ends the chain; the next swipe frame installs a fresh
            // SwipeOpenListener from onChildDraw.
            recyclerView.setOnTouchListener(new NoOpTouchListener(this));

            SwipeActionCallback.setChildrenClickable(callback, recyclerView, true);

            // With swiping false, convertToAbsoluteDirection returns the real directions again.
            callback.swiping = false;

            if (callback.actionHandler != null) {
                // The coordinates are relative to the RecyclerView this listener is attached to,
                // so buttonRect must use the same space.
                if (callback.buttonRect != null && callback.buttonRect.contains(event.getX(), event.getY())) {
                    if (callback.swipeState == VisibilityState.LEFT_VISIBLE) {

                        // The left-side button has no action
                        viewHolder.getAdapterPosition();

                    } else if (callback.swipeState == VisibilityState.RIGHT_VISIBLE) {

                        // The position must be a valid index into customerGoalList.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        // Any other SwipeActionHandler subclass fails this cast with
                        // ClassCastException.
                        GoalSwipeActionHandler handler = (GoalSwipeActionHandler) callback.actionHandler;
                        GoalListsActivity activity = handler.activity;
                        activity.requestAction = "delete";
                        activity.page = 1;
                        // The goal id comes from the list entry at the tapped row's position and
                        // is passed with the current goalName to loadGoals.
                        activity.goalId = activity.customerGoalList.get(adapterPosition).getRecoredId();
                        activity.loadGoals(activity.requestAction, activity.goalName, activity.page, activity.goalId);
                    }
                }
            }

            // Reset only after the check above, which reads swipeState; resetting first would skip
            // the action.
            callback.swipeState = VisibilityState.GONE;
            callback.activeViewHolder = null;
        }
        return false;
    }
}
