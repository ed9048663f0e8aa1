/*
 * Submit-button listener for DistanceInputDialog that checks the typed distance before reporting
 * it.
 */
package app.dashboard.workout;

import android.view.View;

import app.util2.CalorieCalculator;

public class WeightSubmitListener implements View.OnClickListener {

    public final DistanceInputDialog dialog;

    public WeightSubmitListener(DistanceInputDialog distanceInputDialog) {
        this.dialog = distanceInputDialog;
    }

    @Override
    public void onClick(View v) {
        // Text matching empty or "0" gets an inline error and the dialog stays open; anything else
        // is passed as typed to the listener and the dialog closes.
        if (CalorieCalculator.viewTextEqualsIgnoreCase(dialog.distanceInput, "") || CalorieCalculator.viewTextEqualsIgnoreCase(dialog.distanceInput, "0")) {
            dialog.distanceInput.setError("Enter valid distance");
        } else {
            dialog.listener.onDistanceEntered(dialog.distanceInput.getText().toString());
            dialog.dismiss();
        }
    }

}
