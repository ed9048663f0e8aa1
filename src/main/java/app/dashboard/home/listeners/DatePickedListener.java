/*
 * Receives a metric string from step tracking. When the string is neither null nor empty, it asks
 * HomeService to load the step count with it, under the tag given at construction.
 */
package app.dashboard.home.listeners;

import app.network.callback.HomeService;
import app.tracking.StepCallback;

public class DatePickedListener implements StepCallback {
    public final HomeFragment fragment;
    public final String tag;
    
    @Override
    public void onResult(String metric) {
        if (metric != null && !metric.equalsIgnoreCase("")) {
            new HomeService(fragment.getContext()).loadStepCount(tag, metric);
        }
    }
    
    public DatePickedListener(HomeFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }
}
