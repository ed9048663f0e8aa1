/*
 * Validates the add-exercise sheet's inputs when submit is pressed and copies each accepted value
 * into the sheet's exercise. It reports and dismisses only when every checked field passed. Sets
 * is required, while reps and weights are optional, and an empty optional field leaves the
 * exercise's existing value untouched. Every field is checked even after a failure, so all errors
 * show at once. Accepted fields are written into the exercise even when the submit is rejected.
 */
package app.workout.addexercise;

import android.text.TextUtils;
import android.view.View;

import app.util2.CalorieCalculator;

public class AddExerciseSubmitListener implements View.OnClickListener {

    public final AddExerciseSheet sheet;

    public AddExerciseSubmitListener(AddExerciseSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        boolean valid = true;

        // Sets must be non-empty and digits only after trimming; TextUtils.isDigitsOnly rejects
        // signs and decimal points, so "-1" and "2.5" both fail.
        if (CalorieCalculator.trimmedLength(sheet.setsInput) <= 0 || !TextUtils.isDigitsOnly(sheet.setsInput.getText().toString().trim())) {
            sheet.setsInput.setError("Invalid value");
            valid = false;
        } else {
            sheet.exercise.setSets(sheet.setsInput.getText().toString().trim());
            sheet.setsInput.setError(null);
        }

        if (CalorieCalculator.trimmedLength(sheet.minRepsInput) > 0) {
            if (!TextUtils.isDigitsOnly(sheet.minRepsInput.getText().toString().trim())) {
                sheet.minRepsInput.setError("Invalid value");
                valid = false;
            } else {
                sheet.exercise.setMinReps(sheet.minRepsInput.getText().toString().trim());
                sheet.minRepsInput.setError(null);
            }
        }

        if (CalorieCalculator.trimmedLength(sheet.maxRepsInput) > 0) {
            if (!TextUtils.isDigitsOnly(sheet.maxRepsInput.getText().toString().trim())) {
                valid = false;
                sheet.maxRepsInput.setError("Invalid value");
            } else {
                sheet.exercise.setMaxReps(sheet.maxRepsInput.getText().toString().trim());
                sheet.maxRepsInput.setError(null);
            }
        }

        if (CalorieCalculator.trimmedLength(sheet.minWeightInput) > 0) {
            if (!TextUtils.isDigitsOnly(sheet.minWeightInput.getText().toString().trim())) {
                sheet.minWeightInput.setError("Invalid value");
                valid = false;
            } else {
                sheet.exercise.setMinWeight(sheet.minWeightInput.getText().toString().trim());
                sheet.minWeightInput.setError(null);

                // Maximum weight and the weight unit are only read when a valid minimum weight was
                // entered; with an empty or invalid minimum they are ignored.
                if (CalorieCalculator.trimmedLength(sheet.maxWeightInput) > 0) {
                    if (!TextUtils.isDigitsOnly(sheet.maxWeightInput.getText().toString().trim())) {
                        valid = false;
                        sheet.maxWeightInput.setError("Invalid value");
                    } else {
                        sheet.exercise.setMaxWeight(sheet.maxWeightInput.getText().toString().trim());
                        sheet.maxWeightInput.setError(null);
                    }
                }

                // Matches the spinner's text against the unit names, ignoring case, and stores the
                // value at the same index; with duplicate names the last match wins.
                for (int unitCount = 0; unitCount < sheet.unitNames.size(); unitCount++) {
                    if (sheet.weightUnitSpinner.getSelectedItem().toString().equalsIgnoreCase(sheet.unitNames.get(unitCount))) {
                        sheet.exercise.setWeightUnit(sheet.unitValues.get(unitCount));
                    }
                }
            }
        }

        // The callback runs before dismiss, while the listener is still set.
        if (valid) {
            sheet.listener.onExerciseAdded(sheet.exercise, sheet.position);
            sheet.dismiss();
        }
    }
}
