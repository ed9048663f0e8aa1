/*
 * Checks one plan day screen under Robolectric: each test signs in, opens DietPlanActivity with
 * intent extras describing the day, and waits for its asynchronous load before clicking views. It
 * then polls both the screen's labels and the backend collections from Ui.backend() until the
 * expected state appears. The helpers below find a meal page in the carousel, climb from a food
 * name to its whole row, accept the latest confirm dialog and count the day's meal logs on the
 * server.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowPopupMenu;

import app.diet.food.log.AddMealFragment;
import app.diet.food.log.MealItemSheet;
import testing.Ui;

/** Jobs of one plan day (DietPlanActivity), opened as the week's day row opens it, on the seeded day 1 (8 Dec 2026). */
@RunWith(RobolectricTestRunner.class)
public class DietPlanJobsTest {

    @Before
    public void signIn() {
        // Runs before every test, so each test starts signed in.
        Ui.signIn();
    }

    private static DietPlanActivity open() {
        // The recordDate extra is in yyyy-MM-dd form, while meal logs on the server carry their
        // date as dd/MM/yyyy, which is why logsOn is called with the other form.
        Intent i = new Intent().putExtra("dayId", "1").putExtra("title", "Monday").putExtra("recordDate", "2026-12-08")
                .putExtra("psuedoDate", true).putExtra("note", "Light dinner");
        // setup() drives the activity through create, start and resume, so its views exist before
        // any are read.
        DietPlanActivity a = Robolectric.buildActivity(DietPlanActivity.class, i).setup().get();
        // The plan loads asynchronously; reading labels before dietPlanData is set would see empty
        // views.
        Ui.waitFor(() -> a.dietPlanData != null);
        return a;
    }

    private static View meal(DietPlanActivity a, int i) {
        // The index is a child position in the carousel's layout, so only meal pages currently
        // laid out as children can be reached; 0 is the first meal and 1 the second.
        return a.carouselView.getChildAt(i);
    }

    /** The food row (diet_plan_food_raw) showing the name. */
    private static View row(View meal, String name) {
        // Starts at the cell showing the name and climbs parents until one contains lblLog, so the
        // returned view is the whole food row whose click opens the log sheet.
        View v = DietCalendarJobsTest.cell(meal, name);
        while (v.findViewById(R.id.lblLog) == null) v = (View) v.getParent();
        return v;
    }

    /**
     * Must follow the click that opened a confirm, since it presses the positive button of
     * whichever AlertDialog was shown last.
     */
    private static void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int logsOn(String date) {
        int n = 0;
        // Counts by exact string match on RecordDate, so the date must be given in the stored
        // dd/MM/yyyy form.
        for (JsonElement e : Ui.backend().coll("MealLogs")) if (date.equals(e.getAsJsonObject().get("RecordDate").getAsString())) n++;
        return n;
    }

    /** J20: the day shows its meals in a carousel with their foods, logged ones marked, planned and eaten calories; the carousel turns every 3 s. */
    @Test
    public void showsDayAndTurnsCarousel() {
        DietPlanActivity a = open();
        assertEquals("Monday", a.titleText.getText().toString());
        assertEquals("08 Dec 2026", a.dateText.getText().toString());
        // Shows eaten over planned calories: 720 of 880 kcal for the seeded day.
        assertEquals("720 / 880 kcal", a.caloriesText.getText().toString());
        assertEquals(2, a.carouselView.getAdapter().getItemCount());
        String shown = Ui.texts(meal(a, 1));
        assertTrue(shown, shown.contains("Lunch") && shown.contains("Dal and rice") && shown.contains("Sprout salad"));
        // Both labels appear because this meal has one food already logged and one not yet logged.
        assertTrue(shown, shown.contains("Logged") && shown.contains("Log"));
        // Nothing is clicked here; the carousel must reach page 1 on its own timer.
        Ui.waitFor(() -> a.currentPage == 1);
    }

    /** J20: a planned food is logged with one tap on "Log", or through the log sheet with another quantity; the day reloads. */
    @Test
    public void logPlannedFood() {
        DietPlanActivity a = open();
        // The day may already hold seeded logs, so the count is taken as a baseline.
        int before = logsOn("08/12/2026");
        row(meal(a, 1), "Sprout salad").findViewById(R.id.lblLog).performClick();
        Ui.waitFor(() -> logsOn("08/12/2026") == before + 1);
        // Logging the salad lifts eaten calories from 720 to 880, so it counts for 160 kcal.
        Ui.waitFor(() -> a.caloriesText.getText().toString().equals("880 / 880 kcal"));

        a.clearPlanText.performClick();
        yes();
        // Clearing the plan, once confirmed, removes every log of that day, so the count falls to
        // 0 and eaten calories to 0 / 880.
        Ui.waitFor(() -> logsOn("08/12/2026") == 0);
        Ui.waitFor(() -> a.caloriesText.getText().toString().equals("0 / 880 kcal"));

        // Tapping the row itself, rather than its "Log" label, opens the quantity sheet.
        row(meal(a, 0), "Oats porridge").performClick();
        Ui.settle();
        MealItemSheet s = (MealItemSheet) a.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        s.quantityEdit.setText("2");
        // Lets the quantity change take effect before submitting, so the log carries 2 rather than
        // the default.
        Ui.settle();
        s.btnSubmit.performClick();
        Ui.waitFor(() -> logsOn("08/12/2026") == 1);
        JsonArray logs = Ui.backend().coll("MealLogs");
        // New logs are appended, so the last element is the one just made.
        JsonObject log = logs.get(logs.size() - 1).getAsJsonObject();
        assertEquals("1", log.get("MealId").getAsString());
        assertEquals("701", log.get("ItemId").getAsString());
        assertEquals("2", log.get("Quantity").getAsString());
    }

    /** J20: a picked date reloads that day; the menu adds an own meal to it. */
    @Test
    public void pickDateAndAddMeal() {
        // Opening the date row shows a DatePickerDialog, fetched as the latest dialog.
        DietPlanActivity a = open();
        a.dateLayout.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 11 selects the twelfth month.
        d.updateDate(2026, 11, 10);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the stored date and the calories are awaited, since the label can change before or
        // after the day's data has reloaded.
        Ui.waitFor(() -> "2026-12-10".equals(a.selectedDate) && a.caloriesText.getText().toString().equals("160 / 880 kcal"));
        assertEquals("10 Dec 2026", a.dateText.getText().toString());

        a.menuImage.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow popup does not simulate a tap on an item, so the item listener is called
        // directly with the addMeal item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.addMeal));
        Ui.settle();
        AddMealFragment sheet = null;
        // The sheet is found by type, not by tag; if several match, the last one wins.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof AddMealFragment) sheet = (AddMealFragment) f;
        sheet.etMealName.setText("Evening snack");
        sheet.etMealTime.setText("05:00 PM");
        sheet.saveText.performClick();
        // The adapter is replaced when the day reloads, so it is null-checked before its count is
        // read.
        Ui.waitFor(() -> a.carouselView.getAdapter() != null && a.carouselView.getAdapter().getItemCount() == 3);
        JsonArray meals = Ui.backend().coll("Meals");
        JsonObject m = meals.get(meals.size() - 1).getAsJsonObject();
        assertEquals("Evening snack", m.get("MealName").getAsString());
        // Meals keep the yyyy-MM-dd date form, unlike meal logs.
        assertEquals("2026-12-10", m.get("RecordDate").getAsString());
    }

    /** J20: removing the plan and resetting the diet, each confirmed, change the server and go back to the week screen. */
    @Test
    public void removePlanAndResetDiet() {
        // Gives the customer a plan id, so removing the plan has something to clear on the server.
        Ui.backend().coll("Customers").get(0).getAsJsonObject().addProperty("DietPlanId", "801");
        DietPlanActivity a = open();
        a.removePlanText.performClick();
        yes();
        Intent next = Ui.nextScreen(a);
        assertEquals(DietDaysActivity.class.getName(), next.getComponent().getClassName());
        // Removing the plan deletes the DietPlanId property outright instead of blanking it.
        assertTrue(!Ui.backend().coll("Customers").get(0).getAsJsonObject().has("DietPlanId"));

        // A second screen is opened because the first one has already moved on to the week screen.
        DietPlanActivity b = open();
        b.resetDietText.performClick();
        yes();
        next = Ui.nextScreen(b);
        assertEquals(DietDaysActivity.class.getName(), next.getComponent().getClassName());
        // A reset is recorded as IsReset "1" inside the customer's DietGoal object.
        assertEquals("1", Ui.backend().coll("Customers").get(0).getAsJsonObject().getAsJsonObject("DietGoal").get("IsReset").getAsString());
    }
}
