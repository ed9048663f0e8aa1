/*
 * Drives CalorieGoalActivity under Robolectric in the three modes picked by the screenType extra.
 * Each test signs in, opens a fresh activity with open, uses fillBody and pick to enter a body
 * profile, and presses calculate. It then checks either the shown results or the DietGoal object
 * that the save wrote into the first Customers record of Ui.backend(). Saving tests end in
 * okOpensDietDays, which confirms the answer dialog and follows it to DietDaysActivity. The retry
 * test takes the customer record out before saving and puts the same object back before pressing
 * RETRY.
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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.utils.CustomInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import testing.Ui;

/** Jobs of the calorie goal screen (CalorieGoalActivity): calculate, set manually, fitness tool. */
@RunWith(RobolectricTestRunner.class)
public class CalorieGoalJobsTest {

    /**
     * Runs before each test, so every activity below starts with the session Ui.signIn sets up.
     */
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are bound before
     * any test touches them; saveApiCall is passed on as given.
     */
    private static CalorieGoalActivity open(String screenType, boolean save) {
        Intent i = new Intent().putExtra("screenType", screenType).putExtra("saveApiCall", save);
        return Robolectric.buildActivity(CalorieGoalActivity.class, i).setup().get();
    }

    /** Taps a field that opens a sheet, then the sheet's row. */
    private static void pick(CalorieGoalActivity a, CustomInputLayout field, int row) {
        // The click goes to the field's label, not its edit text; settling lets the sheet's
        // fragment transaction run so the tag lookup can find it.
        field.lblValue.performClick();
        Ui.settle();
        // Every sheet used here is found under the same tag, DAYS_SHEET; if none was shown the
        // cast gives null and getView throws.
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DAYS_SHEET");
        // GoalSpeedSheet keeps its rows in a different RecyclerView id than the other sheets, so
        // the id is chosen by the sheet's class.
        RecyclerView list = sheet.getView().findViewById(sheet instanceof app.diet.food.log.GoalSpeedSheet
                ? com.hnw.dancity.R.id.rvListItem : com.hnw.dancity.R.id.list);
        // row is an index among the laid-out children, so it must be on screen; the tap goes to
        // the row's container view rather than the row itself.
        list.getChildAt(row).findViewById(sdk.chat.ui.R.id.container).performClick();
        // Settles again so the picked value is in the field before the next step reads it.
        Ui.settle();
    }

    /**
     * Depth-first search for the first Button whose text equals text exactly, case included;
     * returns null when none matches, and a caller's performClick then throws.
     */
    private static View button(View v, String text) {
        if (v instanceof android.widget.Button && text.contentEquals(((android.widget.Button) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = button(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Enters a full body profile: female, height 5.5, weight 70, age 30 and the second activity
     * row; the stored CurrentWeight of 70.0 comes from this weight.
     */
    private static void fillBody(CalorieGoalActivity a) {
        a.femaleBtn.performClick();
        a.heightField.edtValue.setText("5.5");
        a.weightField.edtValue.setText("70");
        a.ageField.edtValue.setText("30");
        pick(a, a.activityField, 1);
    }

    /**
     * Returns null when no save has written DietGoal yet, so the get calls that follow would
     * throw.
     */
    private static JsonObject goal() {
        return Ui.backend().coll("Customers").get(0).getAsJsonObject().getAsJsonObject("DietGoal");
    }

    private static void okOpensDietDays(CalorieGoalActivity a) {
        // The wait dialog is an AlertDialog too (ProgressDialog): wait for the answer's own dialog.
        AlertDialog d = Ui.dialog(a, "Your target has been set");
        assertTrue(shadowOf(d).getMessage().toString().contains("Your target has been set"));
        // Confirming the dialog is what starts the next screen; Ui.nextScreen then reads the
        // intent the activity started.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(DietDaysActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("calorieGoal", next.getStringExtra("screen"));
    }

    /** J8: body data, activity, loss goal and speed give a daily target, goal date and days; "Save to logs" stores the goal. */
    @Test
    public void calculateAndSaveGoal() {
        // saveApiCall true is what lets "Save to logs" store the goal on the server.
        CalorieGoalActivity a = open("calculate", true);
        fillBody(a);
        a.targetWeightField.edtValue.setText("65");
        // Goal row 0 is the loss goal: it gives the "Weight loss plan" header here and is stored
        // as Goal "2".
        pick(a, a.goalField, 0);
        // Speed row 0 is stored as a WeeklyWeightTarget of "0.5".
        pick(a, a.speedField, 0);
        a.btnCalculate.performClick();
        assertEquals(View.VISIBLE, a.resultLayout.getVisibility());
        assertEquals(View.VISIBLE, a.goalDetailsLayout.getVisibility());
        assertEquals("Weight loss plan", a.txtGoalHeader.getText().toString());
        assertTrue(a.dailyCalories > 1000);
        // The shown daily target is dailyCalories passed through the activity's own decimalFormat.
        assertEquals(a.decimalFormat.format(a.dailyCalories), a.txtDailyCal.getText().toString());
        a.saveToLogs.performClick();
        okOpensDietDays(a);
        JsonObject g = goal();
        assertEquals("2", g.get("Goal").getAsString());
        assertEquals("70.0", g.get("CurrentWeight").getAsString());
        assertEquals("65.0", g.get("TargetWeight").getAsString());
        assertEquals("0.5", g.get("WeeklyWeightTarget").getAsString());
        assertEquals(String.valueOf(a.dailyCalories), g.get("DailyCalories").getAsString());
        // The goal end date is stored as exactly the text shown on screen.
        assertEquals(a.txtGoalDate.getText().toString(), g.get("GoalEndDate").getAsString());
        assertEquals("0", g.get("IsReset").getAsString());
    }

    /** J8: empty fields and a loss target above the current weight are refused, with no result. */
    @Test
    public void calculateRefusesBadInput() {
        CalorieGoalActivity a = open("calculate", true);
        // With every field empty, calculate is refused and the result layout stays hidden.
        a.btnCalculate.performClick();
        assertEquals(View.GONE, a.resultLayout.getVisibility());
        assertEquals("Invalid input", a.ageField.lblError.getText().toString());
        fillBody(a);
        // A target of 80 above the current weight of 70, together with the loss goal, is the case
        // refused below.
        a.targetWeightField.edtValue.setText("80");
        pick(a, a.goalField, 0);
        a.btnCalculate.performClick();
        assertEquals(View.GONE, a.resultLayout.getVisibility());
        assertEquals("Your Target weight is greater than current weight", a.targetWeightField.lblError.getText().toString());
    }

    /** J8: a failing save offers RETRY, which sends the goal again. */
    @Test
    public void saveFailureOffersRetry() {
        CalorieGoalActivity a = open("calculate", true);
        fillBody(a);
        // Goal row 2 needs no target weight or speed here, and it is stored as Goal "6".
        pick(a, a.goalField, 2);
        a.btnCalculate.performClick();
        // Removing the signed-in customer before the save makes it fail and offer RETRY; the
        // object is kept so it can be put back.
        JsonObject me = Ui.backend().coll("Customers").remove(0).getAsJsonObject();
        a.saveToLogs.performClick();
        Ui.waitFor(() -> Ui.texts(a).contains("RETRY"));
        // The same object goes back, so the retried save writes DietGoal into me, which the last
        // assertion reads.
        Ui.backend().coll("Customers").add(me);
        // RETRY is not a field of the activity, so it is found by searching the window's whole
        // view tree.
        button(a.getWindow().getDecorView(), "RETRY").performClick();
        okOpensDietDays(a);
        assertEquals("6", me.getAsJsonObject("DietGoal").get("Goal").getAsString());
    }

    /** J9: a manual target with goal, weights and an end date picked on the calendar is saved. */
    @Test
    public void manualGoalWithEndDate() {
        CalorieGoalActivity a = open("manual", true);
        // Manual mode hides the age field, since only calories, weights, goal and end date are
        // entered.
        assertEquals(View.GONE, a.ageField.getVisibility());
        a.caloriesField.edtValue.setText("1800");
        a.weightField.edtValue.setText("70");
        // Goal row 1 with a target of 75 above the current 70 is stored as Goal "3".
        a.targetWeightField.edtValue.setText("75");
        pick(a, a.goalField, 1);
        a.btnCalculate.performClick();
        // Without an end date, calculate is refused with this error and no save happens.
        assertEquals("Enter a valid Goal End Date", a.goalEndDateField.lblError.getText().toString());
        a.goalEndDateField.lblValue.performClick();
        // The click on the end-date label opened the date picker, so it is the most recent dialog.
        DatePickerDialog d = (DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 2);
        // Calendar months are zero-based, and updateDate takes them the same way.
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        a.btnCalculate.performClick();
        okOpensDietDays(a);
        JsonObject g = goal();
        assertEquals("3", g.get("Goal").getAsString());
        // The typed 1800 comes back from the server record as the text "1800.0".
        assertEquals("1800.0", g.get("DailyCalories").getAsString());
        // The end date is stored in "dd MMM yyyy" form in the default locale.
        assertEquals(new java.text.SimpleDateFormat("dd MMM yyyy").format(c.getTime()), g.get("GoalEndDate").getAsString());
    }

    /** J10: the fitness tool shows BMI, BMR and daily calories cards together, with no save offered. */
    @Test
    public void fitnessToolShowsCombinedCards() {
        // homeCalculate with no save call is the fitness tool mode.
        CalorieGoalActivity a = open("homeCalculate", false);
        fillBody(a);
        a.targetWeightField.edtValue.setText("65");
        pick(a, a.goalField, 0);
        pick(a, a.speedField, 1);
        a.btnCalculate.performClick();
        assertEquals(View.VISIBLE, a.combineResultLayout.getVisibility());
        // In this mode the combined cards layout replaces the single result layout.
        assertEquals(View.GONE, a.resultLayout.getVisibility());
        String shown = Ui.texts(a);
        // The whole screen text is passed as the failure message, so a miss shows what was on
        // screen.
        assertTrue(shown, shown.contains("Recommended Daily Calories Intake is"));
        assertTrue(shown, a.bmiResultTxt.getText().length() > 0);
        assertTrue(shown, a.bmrResultTxt.getText().length() > 0);
        // The combined layout's save button stays hidden because the tool does not save.
        assertEquals(View.GONE, a.combinedSaveToLogs.getVisibility());
    }
}
