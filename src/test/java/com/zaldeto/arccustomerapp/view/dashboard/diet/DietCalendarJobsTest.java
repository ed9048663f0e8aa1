/*
 * Checks the diet-log calendar and the meal reminder receiver under Robolectric. pickDateAndSeeDay
 * seeds one 450-calorie MealLogs entry dated yesterday and opens DietCalendarActivity. It waits
 * for the intake data, moves the calendar with the date picker, taps the day cell to read the day
 * dialog, and then follows the view-logs button to DietPlanActivity. reminderNotification calls
 * the receiver's onReceive directly and inspects the one notification it posts and the intent that
 * notification opens. cell finds a day cell by its text.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import testing.Ui;

/** Jobs of the diet-log calendar (DietCalendarActivity) and the meal reminder (DietReminderNotificationReceiver). */
@RunWith(RobolectricTestRunner.class)
public class DietCalendarJobsTest {

    /**
     * Runs before each test, so the calendar loads its logs with a signed-in session.
     */
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /**
     * Depth-first search for the first TextView whose text equals text; Buttons are TextViews too,
     * and the first match in child order wins.
     */
    static View cell(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = cell(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** J21: a date picked moves the calendar there and selects it; tapping the day shows its eaten calories; close dismisses, "view logs" opens the day. */
    @Test
    public void pickDateAndSeeDay() {
        // The log date is relative to now, so the test holds on any run date; near a month's start
        // yesterday falls in the previous month, and the calendar must move there.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        JsonObject log = new JsonObject();
        log.addProperty("CustomerUserId", "101");
        log.addProperty("MealId", "1");
        log.addProperty("ItemId", "701");
        // RecordDate is stored as dd/MM/yyyy, while the day screen later receives the date as
        // yyyy-MM-dd.
        log.addProperty("RecordDate", new SimpleDateFormat("dd/MM/yyyy").format(yesterday.getTime()));
        log.addProperty("Calories", "450");
        Ui.backend().coll("MealLogs").add(log);
        DietCalendarActivity a = Robolectric.buildActivity(DietCalendarActivity.class, new Intent()).setup().get();
        // Intakes load after setup returns, so the test polls until dailyIntakes is set.
        Ui.waitFor(() -> a.dailyIntakes != null);

        a.dateSelectImage.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // m is zero-based as Calendar gives it, which the picker also expects.
        int y = yesterday.get(Calendar.YEAR), m = yesterday.get(Calendar.MONTH), day = yesterday.get(Calendar.DAY_OF_MONTH);
        d.updateDate(y, m, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        // The calendar's months are one-based, hence m + 1 in these checks.
        assertEquals(m + 1, a.calendarView.getSelectedDate().getMonth());
        assertEquals(day, a.calendarView.getSelectedDate().getDay());
        // The shown month must move to the picked date as well, not only the selection.
        assertEquals(m + 1, a.calendarView.getCurrentDate().getMonth());

        cell(a.calendarView, String.valueOf(day)).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(yesterday.getTime()),
                ((TextView) shown.findViewById(R.id.lblSelectedDate)).getText().toString());
        // The 450 kcal comes from the single log seeded above.
        assertEquals("450 kcal consumed", ((TextView) shown.findViewById(R.id.lblCalories)).getText().toString());
        shown.findViewById(R.id.closeImg).performClick();
        assertTrue(!shown.isShowing());

        cell(a.calendarView, String.valueOf(day)).performClick();
        cell(a.calendarView, String.valueOf(day)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnViewLogs).performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(DietPlanActivity.class.getName(), next.getComponent().getClassName());
        // The day screen gets yesterday in yyyy-MM-dd form, not the dd/MM/yyyy form it was logged
        // in.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), next.getStringExtra("recordDate"));
    }

    /** J7: the reminder posts "Time for <meal>" with the food on the DietPlan channel; tapping it opens the tracker from a notification. */
    @Test
    public void reminderNotification() {
        Context app = RuntimeEnvironment.getApplication();
        // onReceive is called directly with the meal extras, with no broadcast sent.
        new DietReminderNotificationReceiver().onReceive(app, new Intent(app, DietReminderNotificationReceiver.class)
                .putExtra("mealName", "Lunch").putExtra("mealItem", "Dal and rice"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted for one reminder.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Time for Lunch", shadowOf(n).getContentTitle().toString());
        assertEquals("Dal and rice", shadowOf(n).getContentText().toString());
        assertEquals("DietPlan", n.getChannelId());
        // getSavedIntent exposes the intent inside the notification's PendingIntent without firing
        // it.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DietDaysActivity.class.getName(), open.getComponent().getClassName());
        // The "notification" screen extra is what DietDaysActivity uses to send Back home or to
        // sign-in.
        assertEquals("notification", open.getStringExtra("screen"));
    }
}
