/*
 * Declares four reminder-scheduling operations that an implementer must supply, each receiving an
 * Android Context along with the reminder's title, timing, count or identifying details.
 */
package app.util;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.diet.DietList;

public interface ApiCallback {
    void scheduleDietPlanReminder(Context context, String title, DietList dietPlanList);

    void scheduleWorkoutReminder(Context context, String title, String message, String time, String meridian, String size, String day, int requestCode, int duration);

    void scheduleCountReminder(Context context, String countReminderType, int count, int reminderTime);

    /**
     * Many adjacent String parameters share one type, so swapping two of them, such as fromDate
     * and toDate, still compiles; callers must keep this exact order.
     */
    public void scheduleLogWeightReminder(Context context, String title, String message, String requestedTime, String dayPrefix, String colorId,
                                          String daysOfWeek, String fromDate, String toDate, String reminderTimes, String timeZone, String mobileNumber, boolean isVibrate,
                                          int requestCode, int duration);
}
