/*
 * Closes the unit selection sheet without calling its listener, so no unit choice is reported.
 */
package app.workout.listeners;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final SelectUnitSheet sheet;

    public CancelClickListener(SelectUnitSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}
