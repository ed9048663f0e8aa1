package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Ui;

/** Jobs of the weekly diet report (DietAnalysisActivity), on the seeded food log of 8 and 10 Dec 2026. */
@RunWith(RobolectricTestRunner.class)
public class DietAnalysisJobsTest {

    @Before
    public void signIn() {
        Ui.signIn();
    }

    private static DietAnalysisActivity open(String recordDate) {
        Intent i = new Intent().putExtra("recordDate", recordDate);
        DietAnalysisActivity a = Robolectric.buildActivity(DietAnalysisActivity.class, i).setup().get();
        Ui.waitFor(() -> a.dietPlanAnalysis != null);
        return a;
    }

    /** J11: the week to the given day shows the goal figures, consumed calories, a bar per logged day and the nutrient pie. */
    @Test
    public void weekReport() {
        JsonObject goal = new JsonObject();
        goal.addProperty("Goal", "2");
        goal.addProperty("DailyCalories", "1500");
        goal.addProperty("WeeklyWeightTarget", "0.5");
        goal.addProperty("GoalEndDate", "01 Mar 2027");
        Ui.backend().coll("Customers").get(0).getAsJsonObject().add("DietGoal", goal);
        DietAnalysisActivity a = open("2026/12/10");
        assertEquals("04 Dec 2026 to 10 Dec 2026", a.selectedDateLbl.getText().toString());
        assertEquals("Weight Loss", a.goalTxt.getText().toString());
        assertEquals("0.5 kg", a.weeklyWeightTargetTxt.getText().toString());
        assertEquals("1500 kcal", a.dailyTargetTxt.getText().toString());
        assertEquals("880 kcal", a.caloriesConsumedTxt.getText().toString());
        assertEquals("3", a.mealsLoggedTxt.getText().toString());
        assertEquals("2", a.daysLoggedTxt.getText().toString());
        assertEquals("5", a.daysMissedTxt.getText().toString());
        assertEquals(2, a.calChart.getBarData().getDataSetByIndex(0).getEntryCount());
        assertEquals(4, a.calBreakdownChart.getData().getDataSetByIndex(0).getEntryCount());
        // The first commit hides the figures block once it is filled (DietAnalysisActivity:689); the charts stay.
        assertEquals(View.GONE, a.analysisReportLayout.getVisibility());
        assertEquals(View.VISIBLE, a.calChart.getVisibility());
    }

    /** J12: with no goal the target figures hold "+", which opens the day plan to set one; the diet log opens the calendar. */
    @Test
    public void noGoalOffersSetup() {
        DietAnalysisActivity a = open("2026/12/10");
        assertEquals("+", a.dailyTargetTxt.getText().toString());
        a.dailyTargetTxt.performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(DietPlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dietAnalysis", next.getStringExtra("screenType"));
        a.dietLogLayout.performClick();
        assertEquals(DietCalendarActivity.class.getName(), Ui.nextScreen(a).getComponent().getClassName());
    }

    /** J11: a failing load shows a snackbar whose RETRY loads again. */
    @Test
    public void loadFailureRetries() {
        JsonObject me = Ui.backend().coll("Customers").get(0).getAsJsonObject();
        me.addProperty("CustomerUserId", "gone");
        DietAnalysisActivity a = Robolectric.buildActivity(DietAnalysisActivity.class,
                new Intent().putExtra("recordDate", "2026/12/10")).setup().get();
        Ui.waitFor(() -> Ui.texts(a).contains("RETRY"));
        me.addProperty("CustomerUserId", "101");
        Tap.click(a, "RETRY");
        Ui.waitFor(() -> a.dietPlanAnalysis != null);
        assertEquals("880 kcal", a.caloriesConsumedTxt.getText().toString());
    }

    /** J12: tapping a bar shows that day's pie with a "Selected date" banner; reset returns to the week; a picked end date reloads. */
    @Test
    public void dayFilterResetAndPickWeek() {
        DietAnalysisActivity a = open("2026/12/10");
        a.calChart.highlightValue(new Highlight(1, 0), true);
        Ui.waitFor(() -> a.dateFilterLayout.getVisibility() == View.VISIBLE);
        assertEquals("Selected date is 10-12-2026", a.calFilterDateLbl.getText().toString());
        assertEquals("2026-12-10", a.filterDate);
        a.resetLbl.performClick();
        Ui.waitFor(() -> a.dateFilterLayout.getVisibility() == View.GONE);
        a.dateSelectImg.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(2026, 11, 8);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> a.caloriesConsumedTxt.getText().toString().equals("720 kcal"));
        assertEquals("02 Dec 2026 to 08 Dec 2026", a.selectedDateLbl.getText().toString());
    }

    /** Finds a button by its text and taps it. */
    public static final class Tap {
        public static void click(android.app.Activity a, String text) {
            View v = find(a.getWindow().getDecorView(), text);
            v.performClick();
        }

        public static View find(View v, String text) {
            if (v instanceof android.widget.Button && text.contentEquals(((android.widget.Button) v).getText())) return v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                    if (f != null) return f;
                }
            }
            return null;
        }
    }
}
