/*
 * Validates the start and end fields of WorkoutReportFragment. When both are filled and the end is
 * not before the start, it passes them to the dialog's listener and dismisses the dialog.
 * Otherwise it marks the empty or out-of-order field with an error and shows a toast.
 */
package app.dialogs;

import android.view.View;
import android.widget.Toast;

import java.util.Date;

import app.util.AppUtils;
import app.util2.CalorieCalculator;

public class DateRangeSubmitListener implements View.OnClickListener {
    public final WorkoutReportFragment dialog;
    public DateRangeSubmitListener(WorkoutReportFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String startDate, endDate, fmt = "yyyy-MM-dd";
        // Both fields must be non-empty before any parsing is tried.
        if (!CalorieCalculator.viewTextEqualsIgnoreCase(dialog.startDateInput, "")
                && !CalorieCalculator.viewTextEqualsIgnoreCase(dialog.endDateInput, "")) {
            // Each field is normalised to yyyy-MM-dd and then parsed, so the dates are compared as
            // Date values rather than as strings.
            startDate = AppUtils.formatDateString(dialog.startDateInput
                    .getText().toString().trim(), fmt);
            endDate = AppUtils.formatDateString(dialog.endDateInput.getText()
                    .toString().trim(), fmt);
            Date d1 = AppUtils.parseDate(startDate, fmt);
            Date d2 = AppUtils.parseDate(endDate, fmt);

            // Only an end date strictly earlier than the start date is rejected, so choosing the
            // same day for both passes.
            if (d2.before(d1)) {
                Toast.makeText(dialog.rootView.getContext(),
                        "Select appropriate End Date", Toast.LENGTH_SHORT).show();

                dialog.endDateInput.setError("Select appropriate End Date");
            } else {
                // The trimmed field text is sent, not the reformatted strings, together with the
                // flag true.
                dialog.listener.submit(
                        CalorieCalculator.trimmedText(dialog.startDateInput),
                        dialog.endDateInput.getText().toString().trim(), true);
                dialog.dismiss();
            }
        } else {
            // When the start field is empty it gets the error even if the end field is also empty,
            // and the end field's old error is cleared. Otherwise only the end field is empty.
            if (CalorieCalculator.viewTextEqualsIgnoreCase(dialog.startDateInput, "")) {
                dialog.startDateInput
                        .setError("Select start date");
                Toast.makeText(dialog.rootView.getContext(),
                        "Select start date", Toast.LENGTH_SHORT).show();
                dialog.endDateInput.setError(null);
            } else {
                dialog.endDateInput.setError("Select end date");
                Toast.makeText(dialog.rootView.getContext(), "Select end date",
                        Toast.LENGTH_SHORT).show();
                dialog.startDateInput.setError(null);
            }
        }
    }

}
