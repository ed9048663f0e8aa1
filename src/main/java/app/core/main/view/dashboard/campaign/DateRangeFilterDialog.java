package app.core.main.view.dashboard.campaign;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.hnw.dancity.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.AppUtils;

/**
 * Picks a start date and then an end date (yyyy-MM-dd) within the campaign's range and hands
 * both to the host activity, which must implement Listener.
 */
public class DateRangeFilterDialog extends DialogFragment {

    /**
     * The campaign's first and last day (yyyy-MM-dd), set before the dialog is shown; an empty or
     * unreadable value leaves that side unbounded.
     */
    public static String minDate = "", maxDate = "";

    public static final String FORMAT = "yyyy-MM-dd";

    public Listener listener;

    // The start date picked in the first picker
    public String startDate = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (Listener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildPicker(minDate, "Start date", true);
    }

    /**
     * A picker bounded by lowest (or minDate) and maxDate; the start picker opens the end picker,
     * the end picker reports the range.
     */
    public DatePickerDialog buildPicker(final String lowest, String title, final boolean isStart) {
        final Context context = requireContext();
        final Calendar cal = Calendar.getInstance();
        Date min = parse(lowest);
        Date max = parse(maxDate);
        if (max != null && cal.getTime().after(max)) cal.setTime(max);
        if (min != null && cal.getTime().before(min)) cal.setTime(min);
        DatePickerDialog picker = new DatePickerDialog(context, R.style.CustomDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                cal.set(year, month, day);
                String picked = AppUtils.formatDate(cal.getTime(), FORMAT);
                if (isStart) {
                    startDate = picked;
                    buildPicker(picked, "End date", false).show();
                } else if (listener != null) {
                    listener.onDateRangeSelected(startDate, picked, true);
                }
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        picker.setTitle(title);
        if (min != null) picker.getDatePicker().setMinDate(min.getTime());
        if (max != null) picker.getDatePicker().setMaxDate(max.getTime());
        return picker;
    }

    public static Date parse(String value) {
        try {
            return value == null || value.equals("") ? null : new SimpleDateFormat(FORMAT, Locale.ENGLISH).parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    public interface Listener {
        /**
         * filtered is true when the customer picked the range (not a reset).
         */
        void onDateRangeSelected(String startDate, String endDate, boolean filtered);
    }
}
