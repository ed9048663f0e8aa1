/*
 * Runs on the UI thread for CheckInTimerTask. It parses the task's two time strings and shows the
 * gap between them as hours, minutes and seconds in the fragment's check-in text. It then asks the
 * fragment to start the timer again.
 */
package app.dashboard.home.listeners;

import java.text.ParseException;
import java.util.Date;

public class DurationTask implements Runnable {
    
    public final CheckInTimerTask timerTask;
    
    @Override
    public void run() {
        Date dateStart = null;
        Date dateEnd = null;
        try {
            dateStart = timerTask.format.parse(timerTask.startTime);
            dateEnd = timerTask.format.parse(timerTask.endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The gap is start minus end in milliseconds. For example, 3,725,000 ms gives 1h
        // (remainder 125,000), 2m (remainder 5,000) and 5s.
        long difference = dateStart.getTime() - dateEnd.getTime();
        long hoursInMilli = 60 * 60 * 1000;
        long minutesInMilli = 60 * 1000;
        long hours = difference / hoursInMilli;
        difference = difference % hoursInMilli;
        long minutes = difference / minutesInMilli;
        difference = difference % minutesInMilli;
        long seconds = difference / 1000;
        timerTask.fragment.checkInTimeText.setText("" + hours + "h " + minutes + "m " + seconds + "s");
        timerTask.fragment.startCheckInTimer();
    }
    
    public DurationTask(CheckInTimerTask timerTask) {
        this.timerTask = timerTask;
    }
}
