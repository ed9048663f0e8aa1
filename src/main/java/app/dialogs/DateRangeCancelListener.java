/*
 * Cancel button of the WorkoutReportFragment date-range dialog; it dismisses the dialog without
 * submitting any dates.
 */
package app.dialogs;

import android.view.View;

public class DateRangeCancelListener implements View.OnClickListener {
    public final WorkoutReportFragment dialog;
    public DateRangeCancelListener(WorkoutReportFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
