/*
 * Tests of the water intake screen: each test signs in, builds WaterIntakeActivity through a
 * controller kept in a field so that close can tear it down, waits for the screen's tracker, and
 * opens the intake sheet from the add button. The tests then drive the sheet's quantity field,
 * unit spinner and submit button, and read the backend's Water collection. That collection holds
 * two rows before the test; a refused entry leaves it at two, and an accepted 500 millilitre entry
 * becomes the third row, stored as 0.5.
 */
package com.zaldeto.arccustomerapp.view.dashboard.waterintake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.weight.intake.WeightIntakeSheet;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class WaterIntakeJobsTest {

    /**
     * Set inside the buildActivity expression of each test, so that teardown reaches the same
     * activity the test drove.
     */
    private ActivityController<WaterIntakeActivity> controller;

    /** The screen stops, as when the member leaves it, so it no longer takes the next test\'s events. */
    @After
    public void close() {
        // A test that fails before building the activity leaves the field null, so the teardown is
        // skipped.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Clicks the add button, settles, then scans every fragment and keeps the last
     * WeightIntakeSheet found; it returns null if no sheet was added, so the caller's next use of
     * the sheet throws.
     */
    private WeightIntakeSheet openSheet(WaterIntakeActivity screen) {
        screen.addWeightButton.performClick();
        Ui.settle();
        WeightIntakeSheet sheet = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof WeightIntakeSheet) sheet = (WeightIntakeSheet) f;
        return sheet;
    }

    /** J25: a quantity without a chosen unit, or an empty one, is refused and nothing is logged. */
    @Test
    public void refusesMissingQuantityOrUnit() {
        Ui.signIn();
        WaterIntakeActivity screen = (controller = Robolectric.buildActivity(WaterIntakeActivity.class)).setup().get();
        // Waits until the tracker is set before tapping, so the sheet opens on a screen that
        // already has its tracker.
        Ui.waitFor(() -> screen.tracker != null);
        WeightIntakeSheet sheet = openSheet(screen);
        // The first submit has an empty quantity, which puts the error on the field.
        sheet.submitButton.performClick();
        assertEquals("Enter a valid quantity", String.valueOf(sheet.quantityField.getError()));
        sheet.quantityField.setText("500");
        // The second submit has 500 but no unit chosen; the Water count stays at its two prior
        // rows, and the sheet stays added, so it was not dismissed.
        sheet.submitButton.performClick();
        Ui.settle();
        assertEquals(2, Ui.backend().coll("Water").size());
        assertTrue(sheet.isAdded());
    }

    /** J25: logging 500 ml stores 0.5 litre for today and the tracker shows today's intake. */
    @Test
    public void logsWaterInMillilitres() {
        Ui.signIn();
        WaterIntakeActivity screen = (controller = Robolectric.buildActivity(WaterIntakeActivity.class)).setup().get();
        Ui.waitFor(() -> screen.tracker != null);
        screen.addWeightButton.performClick();
        Ui.settle();
        WeightIntakeSheet sheet = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof WeightIntakeSheet) sheet = (WeightIntakeSheet) f;
        sheet.quantityField.setText("500");
        // The unit is picked by looking up its position in the sheet's own units list, so the test
        // does not depend on the order of that list.
        sheet.unitSpinner.setSelection(WeightIntakeSheet.units.indexOf("millilitres"));
        sheet.submitButton.performClick();
        // 500 ml divided by 1000 gives 0.5 litres; the test waits on the shown text, so the save
        // and the refresh have both happened before the row is read.
        Ui.waitFor(() -> screen.waterText.getText().toString().equals("0.5 litres"));
        // Index 2 is the third row, after the two rows present before the test.
        JsonObject logged = Ui.backend().coll("Water").get(2).getAsJsonObject();
        assertEquals("0.5", logged.get("Quantity").getAsString());
        assertEquals("101", logged.get("CustomerUserId").getAsString());
    }
}
