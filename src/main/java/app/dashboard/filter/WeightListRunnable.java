/*
 * Runnable whose constructor ignores its argument and whose run does nothing, so running it has no
 * effect.
 */
package app.dashboard.filter;

import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;

public class WeightListRunnable implements Runnable {

    public WeightListRunnable(Runnable runnable) {
    }

    @Override
    public void run() {
        // Intentionally does nothing
    }
}
