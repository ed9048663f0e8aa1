/*
 * Opens a themed DatePickerDialog that starts at today's date for choosing the report's start
 * date. StartDateSetListener receives the same Calendar and writes the picked date into
 * startDateInput.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.view.View;

import com.hnw.dancity.R;

import java.util.Calendar;

public class StartDateClickListener implements View.OnClickListener {
    public final WorkoutReportFragment dialog;
    public StartDateClickListener(WorkoutReportFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new StartDateSetListener(
                this, calendar);
        DatePickerDialog picker = new DatePickerDialog(dialog.rootView.getContext(), R.style.CustomDatePickerDialogTheme, date, calendar
				.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
				.get(Calendar.DAY_OF_MONTH));
        // The upper limit is the current moment, so a start date in the future cannot be chosen.
        picker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        picker.show();
    }
}
