/*
 * Saves a set that records distance, time and a reps count when its log button is tapped. The row
 * position is read from the tapped view's tag, and the matching set is taken from the adapter.
 * Distance, time and reps are checked in that order, and the first failing field shows a toast and
 * stops the save. Otherwise a 25-slot string array is filled and sent with the position to the
 * adapter's SetLogRepository.saveSet.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

import app.workout.log.repository.SetLogRepository;
import app.util.AppUtils;
import app.util2.CalorieCalculator;

public class FullLogClickListener implements View.OnClickListener {

    public final SetLogAdapter adapter;
    public final DistanceTimePaceHolder holder;

    public FullLogClickListener(SetLogAdapter setLogAdapter, DistanceTimePaceHolder holder) {
        this.adapter = setLogAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // An unset tag throws NullPointerException on unboxing, so the binding code must tag the
        // button with its position.
        int num = (Integer) view.getTag();
        SetLogDO sldo = this.adapter.sets.get(num);
        if (CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.distanceEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.distanceEdit, "0")) {
            AppUtils.showColoredToast(this.adapter.context, "Enter valid distance", 0, this.adapter.context.getResources().getColor(R.color.closeColor));
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.timeEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.timeEdit, "0")) {
            AppUtils.showColoredToast(this.adapter.context, "Enter valid time", 0, this.adapter.context.getResources().getColor(R.color.closeColor));
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.repsEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.repsEdit, "0")) {
            AppUtils.showColoredToast(this.adapter.context, "Enter valid set", 0, this.adapter.context.getResources().getColor(R.color.closeColor));
        } else {
            SetLogRepository setLogRepository = this.adapter.listener;
            Context context = this.adapter.context;
            // Reps go in slot 5, time in 7, distance in 10 and the speed value in 23. Ids and date
            // fill slots 0 to 2, and the rest stay empty strings.
            String[] strArr = new String[25];
            String str = "";
            strArr[0] = sldo.getRecordId() == null ? str : sldo.getRecordId();
            strArr[1] = sldo.getRecordDate() == null ? str : sldo.getRecordDate();
            strArr[2] = sldo.getSetId();
            strArr[3] = str;
            strArr[4] = str;
            strArr[5] = this.holder.repsEdit.getText().toString();
            strArr[6] = str;
            strArr[7] = this.holder.timeEdit.getText().toString();
            // When the set has no unit, slots 8 and 9 default to mins and slots 11 and 12 to km.
            strArr[8] = sldo.getTimeUnit() != null ? sldo.getTimeUnit() : "mins";
            strArr[9] = sldo.getTimeUnit() == null ? "mins" : sldo.getTimeUnit();
            strArr[10] = this.holder.distanceEdit.getText().toString();
            strArr[11] = sldo.getDistanceUnit() != null ? sldo.getDistanceUnit() : "km";
            strArr[12] = sldo.getDistanceUnit() == null ? "km" : sldo.getDistanceUnit();
            strArr[13] = str;
            strArr[14] = str;
            strArr[15] = str;
            strArr[16] = str;
            strArr[17] = str;
            strArr[18] = str;
            strArr[19] = str;
            strArr[20] = str;
            strArr[21] = str;
            strArr[22] = str;
            // A set with no speed value is saved as Fast.
            strArr[23] = sldo.getSpeedValue() != null ? sldo.getSpeedValue() : "Fast";
            strArr[24] = str;
            setLogRepository.saveSet(context, num, strArr);
        }
    }
}
