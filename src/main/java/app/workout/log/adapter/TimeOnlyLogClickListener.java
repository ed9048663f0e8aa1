/*
 * Saves a time-only set when its log button is tapped. The position comes from the view's tag and
 * picks the set from the adapter. An empty time, or one reading exactly 0, shows a toast and stops
 * the save. Otherwise a 25-slot string array is built and passed with the position to
 * SetLogRepository.saveSet.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

import app.workout.log.repository.SetLogRepository;
import app.util2.CalorieCalculator;

public class TimeOnlyLogClickListener implements View.OnClickListener {

    public final SetLogAdapter adapter;
    public final TimeLogHolder holder;

    public TimeOnlyLogClickListener(SetLogAdapter setLogAdapter, TimeLogHolder holder) {
        this.adapter = setLogAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int num = (Integer) view.getTag();
        SetLogDO sldo = this.adapter.sets.get(num);
        if (CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.timeInput, "") || CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.timeInput, "0")) {
            // This path uses CalorieCalculator's toast helper and passes the color resource id
            // rather than a resolved color.
            CalorieCalculator.showColoredToast(this.adapter.context, R.color.closeColor, this.adapter.context, "Enter valid time", 0);
        } else {
            SetLogRepository setLogRepository = this.adapter.listener;
            Context context = this.adapter.context;
            // Time goes in slot 7, the adapter's time and weight units in slots 8 and 9, and the
            // displayed exercise name in slot 16; every other slot is an empty string.
            String[] strArr = new String[25];
            String str = "";
            // A missing record id or date becomes an empty string.
            strArr[0] = sldo.getRecordId() == null ? str : sldo.getRecordId();
            strArr[1] = sldo.getRecordDate() == null ? str : sldo.getRecordDate();
            strArr[2] = sldo.getSetId();
            strArr[3] = str;
            strArr[4] = str;
            strArr[5] = str;
            strArr[6] = str;
            strArr[7] = this.holder.timeInput.getText().toString();
            strArr[8] = this.adapter.timeUnit;
            strArr[9] = this.adapter.weightUnit;
            strArr[10] = str;
            strArr[11] = str;
            strArr[12] = str;
            strArr[13] = str;
            strArr[14] = str;
            strArr[15] = str;
            strArr[16] = this.holder.exerciseName.getText().toString();
            strArr[17] = str;
            strArr[18] = str;
            strArr[19] = str;
            strArr[20] = str;
            strArr[21] = str;
            strArr[22] = str;
            strArr[23] = str;
            strArr[24] = str;
            setLogRepository.saveSet(context, num, strArr);
        }
    }
}
