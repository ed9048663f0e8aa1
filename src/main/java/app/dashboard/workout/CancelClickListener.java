/*
 * Cancel-button listener for DistanceInputDialog: it dismisses the dialog without calling the
 * distance listener, so nothing is reported back.
 */
package app.dashboard.workout;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final DistanceInputDialog dialog;

    public CancelClickListener(DistanceInputDialog distanceInputDialog) {
        this.dialog = distanceInputDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
