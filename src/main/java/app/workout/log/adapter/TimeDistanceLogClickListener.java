/*
 * Saves a time, distance and calories set when its log button is tapped. The row position comes
 * from the view's tag. Time is checked before distance, and either one failing shows a toast and
 * stops the save; calories is not checked. On success the entered values and the adapter's unit
 * fields go into a 25-slot string array for SetLogRepository.saveSet.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

import app.workout.log.repository.SetLogRepository;
import app.util.AppUtils;
import app.util2.CalorieCalculator;

public class TimeDistanceLogClickListener implements View.OnClickListener {

    public final SetLogAdapter adapter;
    public final TimeDistanceCaloriesHolder holder;

    public TimeDistanceLogClickListener(SetLogAdapter setLogAdapter, TimeDistanceCaloriesHolder repsLogHolder) {
        this.adapter = setLogAdapter;
        this.holder = repsLogHolder;
    }

    @Override
    public void onClick(View view) {
        // The button needs an Integer tag set during binding, because a missing tag throws on
        // unboxing.
        int num = (Integer) view.getTag();
        SetLogDO sldo = this.adapter.sets.get(num);
        // A field that is empty or reads exactly 0 fails the check.
        if (CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.timeInput, "") || CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.timeInput, "0")) {
            AppUtils.showColoredToast(this.adapter.context, "Enter valid time", 0, this.adapter.context.getResources().getColor(R.color.closeColor));
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.distanceInput, "") || CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.distanceInput, "0")) {
            AppUtils.showColoredToast(this.adapter.context, "Enter valid distance", 0, this.adapter.context.getResources().getColor(R.color.closeColor));
        } else {
            SetLogRepository setLogRepository = this.adapter.listener;
            Context context = this.adapter.context;
            // Time, distance and calories fill slots 7, 10 and 13. Their unit slots (8, 9, 11, 12,
            // 14 and 15) take the adapter's unit fields, not values from the set.
            String[] strArr = new String[25];
            // A null record id or date is sent as an empty string.
            strArr[0] = sldo.getRecordId() == null ? "" : sldo.getRecordId();
            strArr[1] = sldo.getRecordDate() == null ? "" : sldo.getRecordDate();
            strArr[2] = sldo.getSetId();
            strArr[3] = "";
            strArr[4] = "";
            strArr[5] = "";
            strArr[6] = "";
            strArr[7] = this.holder.timeInput.getText().toString();
            strArr[8] = this.adapter.timeUnit;
            strArr[9] = this.adapter.weightUnit;
            strArr[10] = this.holder.distanceInput.getText().toString();
            strArr[11] = this.adapter.distanceUnit;
            strArr[12] = this.adapter.paceUnit;
            strArr[13] = this.holder.caloriesInput.getText().toString();
            strArr[14] = this.adapter.caloriesUnit;
            strArr[15] = this.adapter.speedUnit;
            strArr[16] = "";
            strArr[17] = "";
            strArr[18] = "";
            strArr[19] = "";
            strArr[20] = "";
            strArr[21] = "";
            strArr[22] = "";
            strArr[23] = "";
            strArr[24] = "";
            setLogRepository.saveSet(context, num, strArr);
        }
    }
}
