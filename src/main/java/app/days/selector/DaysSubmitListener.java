/*
 * Checks the day picks when the sheet's submit button is tapped. It reads the shared static day
 * list that the row click handler toggles and shortens each selected title. If the count is right,
 * it passes a comma-joined string and the count to the sheet's listener and dismisses the sheet;
 * otherwise it shows a long toast asking for the right number of days. The toast wording depends
 * first on a package-name match, then on two string resources being "1".
 */
package app.days.selector;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.util2.CalorieCalculator;
import app.util.AppUtils;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.List;

public class DaysSubmitListener implements View.OnClickListener {

    public final DaysBottomSheet daysFragment;

    public DaysSubmitListener(DaysBottomSheet daysFragment) {
        this.daysFragment = daysFragment;
    }

    @Override
    public void onClick(View v) {
        // Titles are read in list order, so the result follows the Monday-to-Sunday order set in
        // newInstance, not the order of taps. substring(0, 3) turns "Wednesday" into "Wed", so
        // each title needs at least three characters.
        List<String> days = new ArrayList<>();
        for (int i = 0; i < DaysBottomSheet.allDays.size(); i++) {
            AppFilterDO day = DaysBottomSheet.allDays.get(i);
            if (day.isSelected()) {
                days.add(day.getTitle().substring(0, 3));
            }
        }
        if (days.size() > 0) {
            // The count must match maxCount exactly: with maxCount 3, picking either two or four
            // days falls through to the toast below.
            if (daysFragment.maxCount == days.size()) {
                String dayString = "";
                for (int i = 0; i < days.size(); i++) {
                    // Only the last entry gets no separator: for three days, sep is "," at i = 0
                    // and 1 and "" at i = 2, so no comma trails.
                    String sep = i == days.size() - 1 ? "" : ",";
                    dayString = CalorieCalculator.newBuilder(dayString) + days.get(i) + sep;
                }
                // The listener is set in onAttach and cleared in onDetach, so it is called before
                // dismiss.
                daysFragment.listener.onDaysSelected(dayString, days.size());
                daysFragment.dismiss();
            } else {
                Context c;
                String message;
                if (AppApplication.packageName.equalsIgnoreCase("com.ydl.runwithaman")) {
                    c = daysFragment.getContext();
                    message = "Please select " + daysFragment.maxCount + " running days";
                } else if (daysFragment.getContext().getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1")) {
                    c = daysFragment.getContext();
                    message = "Please select " + daysFragment.maxCount + " yoga days";
                } else if (daysFragment.getContext().getResources().getString(R.string.IS_PHYSIO_THERAPHY).equalsIgnoreCase("1")) {
                    c = daysFragment.getContext();
                    message = "Please select " + daysFragment.maxCount + " exercise plan days";
                } else {
                    c = daysFragment.getContext();
                    message = "Please select " + daysFragment.maxCount + " workout days";
                }
                AppUtils.showToast(c, message, Toast.LENGTH_LONG);
            }
        } else {
            // Reached when nothing is selected; this message leaves out the count.
            Context c;
            String message;
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.runwithaman")) {
                c = daysFragment.getContext();
                message = "Please select your running days";
            } else if (daysFragment.getContext().getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1")) {
                c = daysFragment.getContext();
                message = "Please select your yoga days";
            } else if (daysFragment.getContext().getResources().getString(R.string.IS_PHYSIO_THERAPHY).equalsIgnoreCase("1")) {
                c = daysFragment.getContext();
                message = "Please select your exercise plan days";
            } else {
                c = daysFragment.getContext();
                message = "Please select your workout days";
            }
            AppUtils.showToast(c, message, Toast.LENGTH_LONG);
        }
    }
}
