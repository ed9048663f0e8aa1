/*
 * Simulates a left swipe on a goal row with hand-built touch events sent to the recycler, then a
 * tap where the revealed Delete button sits. The backend's CustomerGoals collection and the
 * reloaded list are checked after the tap.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class GoalSwipeJobsTest {

    private ActivityController<GoalListsActivity> controller;

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Sends one MotionEvent at (x, y) in the receiving view's coordinates, with down time and
     * event time the same moment, and recycles the event once the view has handled it.
     */
    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void draw(View v) {
        // Bitmap.createBitmap throws for a zero width or height, so a view that has not been laid
        // out is drawn into a 1×1 bitmap instead.
        v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** J25: a goal row swiped left past 300 px shows Delete; a tap on it deletes the goal on the server and the list reloads. */
    @Test
    public void swipeRowAndDelete() {
        Ui.signIn();
        GoalListsActivity screen = (controller = Robolectric.buildActivity(GoalListsActivity.class)).setup().get();
        Ui.waitFor(() -> screen.goalsRecycler.getChildCount() == 2);
        View row = screen.goalsRecycler.getChildAt(1);
        // Row bounds are relative to the recycler, which is where the events go. The press starts
        // 20 px inside the right edge and moves to 420 px inside it, a 400 px drag to the left.
        // The later tap at 140 px inside the edge lands on the revealed button.
        float y = row.getTop() + row.getHeight() / 2f, right = row.getRight();
        touch(screen.goalsRecycler, MotionEvent.ACTION_DOWN, right - 20, y);
        touch(screen.goalsRecycler, MotionEvent.ACTION_MOVE, right - 420, y);
        draw(screen.goalsRecycler);
        touch(screen.goalsRecycler, MotionEvent.ACTION_UP, right - 420, y);
        draw(screen.goalsRecycler);
        touch(screen.goalsRecycler, MotionEvent.ACTION_DOWN, right - 140, y);
        touch(screen.goalsRecycler, MotionEvent.ACTION_UP, right - 140, y);
        Ui.waitFor(() -> Ui.backend().coll("CustomerGoals").size() == 1);
        assertEquals("1951", ((JsonObject) Ui.backend().coll("CustomerGoals").get(0)).get("RecoredId").getAsString());
        Ui.waitFor(() -> screen.goalsRecycler.getChildCount() == 1);
    }
}
