package app.data.local.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the step total of each day on the device, keyed by the date (dd/MM/yyyy); a later total
 * for the same day replaces the earlier one.
 */
public class StepHistoryStore {

    public final SharedPreferences store;

    public StepHistoryStore(Context context) {
        store = context.getSharedPreferences("step_history", Context.MODE_PRIVATE);
    }

    public void saveSteps(String date, String steps) {
        store.edit().putString(date, steps).apply();
    }

    public String getSteps(String date) {
        return store.getString(date, null);
    }
}
