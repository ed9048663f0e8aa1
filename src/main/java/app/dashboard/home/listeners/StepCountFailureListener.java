package app.dashboard.home.listeners;

import android.util.Log;

import w.r.a.d.p.e;

/**
 * Only logs the failure; the fragment passed in is not kept.
 */
public class StepCountFailureListener implements e {
    public StepCountFailureListener(HomeFragment fragment) {
    }

    @Override
    public void a(Exception e) {
        Log.w("StepCounter", "There was a problem getting the step count.", e);
    }
}
