package app.tracking;

import android.content.Context;

import java.util.Calendar;

import app.data.local.db.StepHistoryStore;
import app.util.AppUtils;

/**
 * Reads yesterday's step total, as the home screens saved it on the device, and hands it to the
 * callback (null when nothing was saved for that day).
 */
public class StepCounter {

    public final Context context;
    public final String startDate;
    public final String endDate;
    public final StepCallback callback;

    public StepCounter(Context context, String startDate, String endDate, StepCallback callback) {
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;
        this.callback = callback;
    }

    public void readSteps() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String date = AppUtils.formatDate(calendar.getTime(), "dd/MM/yyyy");
        callback.onResult(new StepHistoryStore(context).getSteps(date));
    }
}
