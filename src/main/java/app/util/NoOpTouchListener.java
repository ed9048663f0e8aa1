/*
 * A touch listener that takes nothing: onTouch always returns false, so each event goes on to the
 * view's own handling.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;

public class NoOpTouchListener implements View.OnTouchListener {

    public NoOpTouchListener(SwipeDeleteListener owner) {}

    @Override
    public boolean onTouch(View v, MotionEvent event) { return false; }
}
