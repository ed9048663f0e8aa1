/*
 * Drives the fitness calculator screens under Robolectric and checks what each user job leaves on
 * screen and in the test backend. Every test signs in first. It then builds an activity with the
 * extras the app would pass, fills fields and clicks views directly, and reads back the started
 * intent, the view state or the stored JSON. Shared helpers build a ToolActivity for a tool type,
 * fill body values with a chosen weight, build the macros screen in a given mode, and wait for an
 * alert holding a given text. Loading and saving finish in the background, so assertions wait on
 * Ui.waitFor or Ui.settle first.
 */
package com.zaldeto.arccustomerapp.view.dashboard.pelsaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.fitness.tools.DietTypeSheet;
import testing.Ui;

/** Jobs of the fitness calculators of area A4: the list (PelsaNiaListActivity), one tool (ToolActivity), macros (MacrosCalculatorActivity). */
@RunWith(RobolectricTestRunner.class)
public class PelsaNiaJobsTest {

    /**
     * Runs before each test, because every job here reads or writes data of a signed-in customer.
     */
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are bound and
     * ready for clicks when it is returned.
     */
    private static ToolActivity tool(int type) {
        return Robolectric.buildActivity(ToolActivity.class, new Intent().putExtra(ToolActivity.TOOL_TYPE_KEY, type)).setup().get();
    }

    /**
     * Height and age stay fixed so results differ only by weight; with weight 60 the BMI tests
     * expect 21.35.
     */
    private static void body(ToolActivity a, String weight) {
        a.heightField.edtValue.setText("5.5");
        a.weightField.edtValue.setText(weight);
        a.ageField.edtValue.setText("30");
    }

    /**
     * The "screenType" extra picks the mode: "dietPlan" shows Save, "calculator" hides it.
     */
    private static MacrosCalculatorActivity macros(String screenType) {
        return Robolectric.buildActivity(MacrosCalculatorActivity.class, new Intent().putExtra("screenType", screenType)).setup().get();
    }

    /**
     * Both checks are needed: before any alert is shown the latest dialog is null, and an older
     * alert may still be the latest until the new one appears.
     */
    private static void waitForMessage(String text) {
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(text));
    }

    /** J22: the list shows the seven calculators; each row opens its tool, the calorie goal calculator or the macros calculator. */
    @Test
    public void listOpensEachTool() {
        // Built without extras, since the list needs none.
        PelsaNiaListActivity a = Robolectric.buildActivity(PelsaNiaListActivity.class, new Intent()).setup().get();
        RecyclerView list = a.recyclerView;
        // The seven rows are all bound, so each child index below maps to one row.
        assertEquals(7, list.getAdapter().getItemCount());
        String shown = Ui.texts(a);
        assertTrue(shown, shown.contains("Body Mass Index (BMI)") && shown.contains("Macros Calculator"));
        // Rows 2 and 6 take their own branches below, so the 0 at index 2 is never read and the
        // array needs no entry for row 6.
        int[] types = {ToolActivity.TYPE_BMI, ToolActivity.TYPE_BMR, 0, ToolActivity.TYPE_IDEAL_WEIGHT, ToolActivity.TYPE_BODY_FAT, ToolActivity.TYPE_LEAN_BODY_MASS};
        for (int i = 0; i < 7; i++) {
            list.getChildAt(i).findViewById(sdk.chat.ui.R.id.container).performClick();
            // The click only queues an intent; Ui.nextScreen hands it back, so the target is
            // checked without launching it.
            Intent next = Ui.nextScreen(a);
            if (i == 2) {
                assertEquals(CalorieGoalActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("calculate", next.getStringExtra("screenType"));
                // The extra defaults to true when read, so this passes only if the row puts false
                // explicitly.
                assertTrue(!next.getBooleanExtra("saveApiCall", true));
            } else if (i == 6) {
                assertEquals(MacrosCalculatorActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("calculator", next.getStringExtra("screenType"));
            } else {
                assertEquals(ToolActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(types[i], next.getIntExtra(ToolActivity.TOOL_TYPE_KEY, -1));
            }
        }
    }

    /** J23: the BMI tool gives score and band, then loads the sponsored feed carousel; Go back shows the form again. */
    @Test
    public void bmiResultAndFeeds() {
        ToolActivity a = tool(ToolActivity.TYPE_BMI);
        assertEquals("BMI Calculator", a.navBarTitle.getText().toString());
        body(a, "60");
        a.calculateButton.performClick();
        assertEquals(View.VISIBLE, a.resultLayout.getVisibility());
        assertEquals("Your BMI Score is", a.resultHeader.getText().toString());
        assertEquals("21.35", a.resultText.getText().toString());
        assertEquals("Normal", a.bmiResultUnitText.getText().toString());
        // The sponsored feeds arrive after the result is shown, so the test waits until two have
        // loaded before checking the carousel.
        Ui.waitFor(() -> a.sponsoredFeeds.size() == 2);
        assertEquals(2, a.horizontalRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.sponsoredFeedLayout.getVisibility());
        a.goBackButton.performClick();
        assertEquals(View.VISIBLE, a.addNewLayout.getVisibility());
        assertEquals(View.GONE, a.resultLayout.getVisibility());
    }

    /** J23: the BMR tool's tip opens the calorie intake tool; that tool needs an activity level, then scales the BMR by it. */
    @Test
    public void bmrTipAndCalorieIntake() {
        ToolActivity a = tool(ToolActivity.TYPE_BMR);
        body(a, "60");
        a.calculateButton.performClick();
        assertEquals("Your BMR Score is", a.resultHeader.getText().toString());
        // The BMR text is kept so the calorie intake result can be checked against it later.
        String bmr = a.resultText.getText().toString();
        // Only a lower bound is checked here; the exact value is compared through the intake
        // result.
        assertTrue(bmr, Double.parseDouble(bmr) > 1000);
        a.resultTipView.performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(ToolActivity.TYPE_CALORIE_INTAKE, next.getIntExtra(ToolActivity.TOOL_TYPE_KEY, -1));

        // A fresh tool is built from the type alone rather than from the tip's intent, with the
        // same body values, so its internal BMR should match the one kept above.
        ToolActivity c = tool(ToolActivity.TYPE_CALORIE_INTAKE);
        body(c, "60");
        c.calculateButton.performClick();
        // Calculating without an activity level keeps the result hidden.
        assertEquals(View.GONE, c.resultLayout.getVisibility());
        c.activityField.lblValue.performClick();
        Ui.settle();
        // The activity picker is a dialog fragment found by the "DAYS_SHEET" tag; settling first
        // lets the fragment transaction commit.
        DialogFragment sheet = (DialogFragment) c.getSupportFragmentManager().findFragmentByTag("DAYS_SHEET");
        ((RecyclerView) sheet.getView().findViewById(R.id.list)).getChildAt(0).findViewById(sdk.chat.ui.R.id.container).performClick();
        Ui.settle();
        c.calculateButton.performClick();
        assertEquals("Your recommended daily calorie intake is", c.resultHeader.getText().toString());
        // The expected text goes through the activity's own formatter, so the rounding matches:
        // BMR times the chosen level's value.
        assertEquals(c.formatter.format(Double.parseDouble(bmr) * c.activityField.getDoubleValue()), c.resultText.getText().toString());
    }

    /** J24: "Save to logs" stores the BMI on the server and says so; history and trainers open their screens. */
    @Test
    public void bmiSaveHistoryTrainers() {
        ToolActivity a = tool(ToolActivity.TYPE_BMI);
        body(a, "60");
        a.calculateButton.performClick();
        // Counting before the save puts the new record at index weights, so the exact entry is
        // read afterwards.
        int weights = Ui.backend().coll("Weights").size();
        a.saveToLogsButton.performClick();
        waitForMessage("Successfully Logged");
        assertEquals(weights + 1, Ui.backend().coll("Weights").size());
        JsonObject w = Ui.backend().coll("Weights").get(weights).getAsJsonObject();
        // The BMI is stored under the field "mass_per_segment_rightleg" as the same text shown on
        // screen.
        assertEquals("21.35", w.get("mass_per_segment_rightleg").getAsString());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        // Once the success alert is confirmed, Save to logs is hidden.
        assertEquals(View.GONE, a.saveToLogsButton.getVisibility());
        a.viewHistoryLabel.performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(WeightListsActivity.class.getName(), next.getComponent().getClassName());
        // The history screen is told to show BMI entries through its "screenType" extra.
        assertEquals("bmi", next.getStringExtra("screenType"));
        a.goToTrainersButton.performClick();
        assertEquals(TrainersListActivity.class.getName(), Ui.nextScreen(a).getComponent().getClassName());
    }

    /** J25: calories and a diet type give the grams and the pie; in plan mode Save stores the target and reopens the tracker. */
    @Test
    public void macrosCalculateAndSave() {
        MacrosCalculatorActivity a = macros("dietPlan");
        assertEquals(View.VISIBLE, a.saveButton.getVisibility());
        a.caloriesInput.setText("2000");
        a.dietTypeText.performClick();
        Ui.settle();
        // The sheet is taken as the first fragment, so this relies on it being the only one added.
        DietTypeSheet sheet = (DietTypeSheet) a.getSupportFragmentManager().getFragments().get(0);
        // Row 2 of the sheet is the Zone Diet with a 40:30:30 split.
        sheet.recyclerView.getChildAt(2).findViewById(sdk.chat.ui.R.id.container).performClick();
        Ui.settle();
        assertEquals("Zone Diet (40:30:30)", a.dietTypeText.getText().toString());
        // The expected grams agree with 4 kcal per gram for carbs and protein and 9 for fat: 2000
        // × 0.40 / 4 = 200, 2000 × 0.30 / 9 ≈ 66.67, 2000 × 0.30 / 4 = 150.
        assertEquals("200 gm", a.carbsText.getText().toString());
        assertEquals("66.67 gm", a.fatsText.getText().toString());
        assertEquals("150 gm", a.proteinText.getText().toString());
        assertEquals(View.VISIBLE, a.calorieChart.getVisibility());
        // One pie entry for each of the three macros.
        assertEquals(3, a.calorieChart.getData().getDataSetByIndex(0).getEntryCount());
        a.saveButton.performClick();
        waitForMessage("target has been set");
        // The goal is written onto the customer object as a nested DietGoal, with whole numbers as
        // text.
        JsonObject g = Ui.backend().coll("Customers").get(0).getAsJsonObject().getAsJsonObject("DietGoal");
        assertEquals("2000", g.get("DailyCalories").getAsString());
        assertEquals("150", g.get("DailyProteins").getAsString());
        assertEquals("200", g.get("DailyCarbs").getAsString());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(DietDaysActivity.class.getName(), Ui.nextScreen(a).getComponent().getClassName());
    }

    /** J25: as a plain calculator there is no Save; a failing save in plan mode offers RETRY. */
    @Test
    public void macrosCalculatorModeAndSaveFailure() {
        // Calculator mode alone is checked here; the save failure below needs plan mode.
        assertEquals(View.GONE, macros("calculator").saveButton.getVisibility());
        MacrosCalculatorActivity a = macros("dietPlan");
        a.caloriesInput.setText("1800");
        // The test keeps a live reference to the stored customer so it can break and then restore
        // it without rebuilding the backend.
        JsonObject me = Ui.backend().coll("Customers").get(0).getAsJsonObject();
        // With a customer id the backend does not know, the save fails and the screen offers
        // RETRY.
        me.addProperty("CustomerUserId", "gone");
        a.saveButton.performClick();
        Ui.waitFor(() -> Ui.texts(a).contains("RETRY"));
        // Restoring the id before tapping RETRY lets the second attempt succeed.
        me.addProperty("CustomerUserId", "101");
        com.zaldeto.arccustomerapp.view.dashboard.diet.DietAnalysisJobsTest.Tap.click(a, "RETRY");
        // The goal is written in the background, so the test waits until the property appears.
        Ui.waitFor(() -> me.has("DietGoal"));
        assertEquals("1800", me.getAsJsonObject("DietGoal").get("DailyCalories").getAsString());
    }
}
