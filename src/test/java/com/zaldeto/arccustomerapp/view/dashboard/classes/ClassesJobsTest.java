package com.zaldeto.arccustomerapp.view.dashboard.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import app.util.Preferences;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class ClassesJobsTest {
    private ClassesListActivity screen;

    @Before
    public void openClasses() {
        Ui.signIn();
        // The home screen sets this from the member's check list (IS_PAYMENT_ENABLED "1" in the seed).
        AppApplication.isPaymentEnabled = true;
        screen = Robolectric.buildActivity(ClassesListActivity.class).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Contemporary flow"));
    }

    private static int count(String coll, String field, String value) {
        int n = 0;
        for (JsonElement e : Ui.backend().coll(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) n++;
        }
        return n;
    }

    private static void confirm() {
        Ui.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The class row (card) showing the name. */
    private View row(String name) {
        View v = Ui.find(screen.classesRecyclerView, name);
        while (v.getParent() != screen.classesRecyclerView) v = (View) v.getParent();
        return v;
    }

    /** Whether the class's row, when the list shows, holds the text. */
    private boolean rowShows(String name, String text) {
        return Ui.find(screen.classesRecyclerView, name) != null && Ui.texts(row(name)).contains(text);
    }

    /** J16: the classes of today are listed with their slots; picking another day of the week lists that day's classes. */
    @Test
    public void listClassesOfAPickedDay() {
        String shown = Ui.texts(screen);
        assertTrue(shown, shown.contains("Salsa beginners") && shown.contains("Kiran Das") && shown.contains("Book Now"));
        LocalDate today = LocalDate.now(), first = today.minusDays(today.getDayOfWeek().getValue() % 7);
        LocalDate other = first.plusDays((today.toEpochDay() - first.toEpochDay() + 1) % 7);
        ViewGroup grid = (ViewGroup) screen.calendarView.getChildAt(1);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i)).getText().toString().equals(String.valueOf(other.getDayOfMonth()))) grid.getChildAt(i).performClick();
        }
        assertEquals(other.toString(), screen.selectedDate);
        String day = other.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()));
        Ui.waitFor(() -> Ui.texts(screen).contains(day) && Ui.texts(screen).contains("Salsa beginners"));
    }

    /** J17: booking a class on a free pending session books it and marks the member attending. */
    @Test
    public void bookFreeSessionClass() {
        Ui.tap(row("Salsa beginners"), "Book Now");
        confirm();
        Ui.waitFor(() -> rowShows("Salsa beginners", "Booked"));
        assertEquals(1, count("Subscriptions", "SubscriptionPlan", "1401"));
        assertEquals(1, count("Attendance", "ClassId", "1401"));
        assertTrue(Ui.texts(row("Salsa beginners")).contains(screen.getString(R.string.attending_class)));
    }

    /** J17: booking a paid class opens the subscription summary for its plan, batch and day. */
    @Test
    public void bookPaidClassOpensSummary() {
        Ui.tap(row("Contemporary flow"), "Book Now");
        confirm();
        Intent next = Ui.nextScreen(screen);
        assertEquals(SubscriptionSummaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("membershipPlanId"));
        assertEquals("1402", next.getStringExtra("batchId"));
        assertEquals("PAID", next.getStringExtra("classSessionType"));
        assertEquals(screen.selectedDate, next.getStringExtra("subscriptionStartDate"));
    }

    /** J17: with online payments off a paid class can't be booked: an alert says so. */
    @Test
    public void paidClassRefusedWhenPaymentsOff() {
        AppApplication.isPaymentEnabled = false;
        Ui.tap(row("Contemporary flow"), "Book Now");
        Ui.settle();
        assertTrue(Ui.texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains("Online Payments Disabled"));
        assertEquals(0, count("Subscriptions", "SubscriptionPlan", "1402"));
    }

    /** J18: a booked class can be cancelled after confirming; it then shows as cancelled. */
    @Test
    public void cancelBooking() {
        Ui.tap(row("Salsa beginners"), "Book Now");
        confirm();
        Ui.waitFor(() -> rowShows("Salsa beginners", "Booked"));
        row("Salsa beginners").findViewById(R.id.lblCancel).performClick();
        confirm();
        Ui.waitFor(() -> rowShows("Salsa beginners", "Cancelled"));
        assertEquals(1, count("ClassCancels", "ClassId", "1401"));
    }

    /** J19: "click here to attend" marks attendance; the delete icon (confirmed) takes it back; the info icon shows the description. */
    @Test
    public void attendAndCancelAttendance() {
        Ui.tap(row("Contemporary flow"), screen.getString(R.string.click_here_attend_class));
        Ui.waitFor(() -> count("Attendance", "ClassId", "1402") == 1);
        Ui.waitFor(() -> rowShows("Contemporary flow", screen.getString(R.string.attending_class)));
        assertEquals(screen.getString(R.string.class_attendance_successful), ShadowToast.getTextOfLatestToast());
        row("Contemporary flow").findViewById(R.id.imgAttendDelete).performClick();
        confirm();
        Ui.waitFor(() -> count("Attendance", "ClassId", "1402") == 0);
        Ui.waitFor(() -> rowShows("Contemporary flow", screen.getString(R.string.click_here_attend_class)));
        row("Contemporary flow").findViewById(R.id.imgInfo).performClick();
        Ui.settle();
        assertTrue(Ui.texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains("Floor work and lines"));
    }

    /** J16: when the list can't be loaded a snackbar offers RETRY, which loads it again. */
    @Test
    public void loadErrorOffersRetry() {
        Preferences.getInstance().saveString(Preferences.userId, "999");
        screen.loadClasses();
        Ui.waitFor(() -> Ui.texts(screen).contains("Unable to load data"));
        Preferences.getInstance().saveString(Preferences.userId, "101");
        Ui.tap(screen.getWindow().getDecorView(), "RETRY");
        Ui.waitFor(() -> screen.classesRecyclerView.getVisibility() == View.VISIBLE && Ui.texts(screen).contains("Salsa beginners"));
        assertFalse(Ui.texts(screen).contains("Unable to load data"));
    }
}
