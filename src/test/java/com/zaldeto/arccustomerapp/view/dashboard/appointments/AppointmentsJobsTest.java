/*
 * Robolectric tests for the appointments screen. Before each test, openAppointments signs in,
 * builds the activity into the shared screen field and waits until appointments have loaded. Each
 * test then drives the calendar grid and the dialogs. It checks the text on screen and, where a
 * booking is made, the slot records in the backend's Slots collection through the slot helper.
 */
package com.zaldeto.arccustomerapp.view.dashboard.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsJobsTest {
    /**
     * Reassigned in openAppointments before every test, so no test sees a screen another test has
     * changed.
     */
    private AppointmentsActivity screen;

    @Before
    public void openAppointments() {
        Ui.signIn();
        // The wait that follows keeps pickDay from clicking the calendar before the member's
        // appointments have arrived.
        screen = Robolectric.buildActivity(AppointmentsActivity.class).setup().get();
        Ui.waitFor(() -> screen.appointments.size() > 0);
    }

    /** Taps the calendar cell of a day of the shown month. */
    private void pickDay(int day) {
        // The second child of calendarView is taken as the day grid, and every child of that grid
        // is cast to TextView. The loop does not stop at the first match, so if one number appears
        // in two cells, both cells are clicked.
        ViewGroup grid = (ViewGroup) screen.calendarView.getChildAt(1);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i)).getText().toString().equals(String.valueOf(day))) grid.getChildAt(i).performClick();
        }
    }

    private static JsonObject slot(String id) {
        // Matches on the SlotId value read as a string, and returns null when no slot has that id.
        for (JsonElement e : Ui.backend().coll("Slots")) if (id.equals(e.getAsJsonObject().get("SlotId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** J31: picking a day lists the member's appointments of that day; the info icon shows the colour legend. */
    @Test
    public void appointmentsOfAPickedDay() {
        // Day 12 is looked up in the month the calendar shows. The wait on one title comes first
        // because the day's list fills after the click.
        pickDay(12);
        Ui.waitFor(() -> Ui.texts(screen).contains("Diet review"));
        String shown = Ui.texts(screen);
        assertTrue(shown, shown.contains("Fitness assessment") && shown.contains("10:00 - 10:30") && shown.contains("12 Dec 2026"));
        screen.findViewById(R.id.infoImg).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dailogContainer) != null);
    }

    /** J32: on a bookable day "Join" lists the slots; a confirmed slot is booked and appears on that day. */
    @Test
    public void bookASlot() {
        // Day 15 is used because Join appears only on a bookable day, and the wait on its
        // visibility covers that delay.
        pickDay(15);
        Ui.waitFor(() -> screen.joinLabel.getVisibility() == View.VISIBLE);
        screen.joinLabel.performClick();
        // Waiting for the 11:00 slot to appear shows that the slot list has been drawn before the
        // 10:00 slot is tapped.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "11:00 to 11:30") != null);
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10:00 to 10:30");
        Ui.settle();
        // Tapping a slot opens a confirmation alert, and settle lets it show before its positive
        // button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // IsBooked is held as the string "1" or "0", so the comparison is made on strings.
        Ui.waitFor(() -> "1".equals(slot("1801").get("IsBooked").getAsString()));
        Ui.waitFor(() -> Ui.texts(screen).contains("Assessment") && Ui.texts(screen).contains("Booked"));
        // Slot 1802 keeps "0", which shows that confirming booked only the chosen slot.
        assertEquals("0", slot("1802").get("IsBooked").getAsString());
    }
}
