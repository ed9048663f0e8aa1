/*
 * Holds the check-in start and end strings with the format that parses them. When run, it posts a
 * DurationTask to the fragment's UI thread, and that task reads these fields to show the elapsed
 * time.
 */
package app.dashboard.home.listeners;

import java.text.SimpleDateFormat;

import app.util.Logger;

public class CheckInTimerTask implements Runnable {
    
    public final SimpleDateFormat format;
    public final HomeFragment fragment;
    public final String startTime;
    public final String endTime;
    
    @Override
    public void run() {
        // Any exception here, such as the fragment having no activity, is only logged.
        try {
            fragment.getActivity().runOnUiThread(new DurationTask(this));
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }
    
    public CheckInTimerTask(HomeFragment fragment, SimpleDateFormat format, String startTime, String endTime) {
        this.fragment = fragment;
        this.format = format;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
