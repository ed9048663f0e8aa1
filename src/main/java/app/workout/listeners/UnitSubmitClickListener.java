/*
 * Copies each unit spinner's selection into the sheet unless it still shows its prompt text, then
 * reports all three values and dismisses the sheet.
 */
package app.workout.listeners;

import android.view.View;

import app.util2.CalorieCalculator;

public class UnitSubmitClickListener implements View.OnClickListener {

    public final SelectUnitSheet sheet;

    public UnitSubmitClickListener(SelectUnitSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        // A spinner left on "Select Time Unit" keeps the previous selectedTime, which starts as an
        // empty string; distance and calories follow the same rule.
        if (!CalorieCalculator.selectionEqualsIgnoreCase(sheet.timeSpinner, "Select Time Unit")) {
            sheet.selectedTime = sheet.timeSpinner.getSelectedItem().toString();
        }

        if (!CalorieCalculator.selectionEqualsIgnoreCase(sheet.distanceSpinner, "Select Distance Unit")) {
            sheet.selectedDistance = sheet.distanceSpinner.getSelectedItem().toString();
        }

        if (!CalorieCalculator.selectionEqualsIgnoreCase(sheet.caloriesSpinner, "Select Calories Unit")) {
            sheet.selectedCalories = sheet.caloriesSpinner.getSelectedItem().toString();
        }

        // Called before dismiss, while the listener is still attached.
        sheet.listener.onUnitsSelected(sheet.selectedTime, sheet.selectedDistance, sheet.selectedCalories);
        sheet.dismiss();
    }
}
