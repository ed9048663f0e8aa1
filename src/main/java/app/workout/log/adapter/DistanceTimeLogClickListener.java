/*
 * Saves a distance-and-time set when its log button is tapped. The row position comes from the
 * tapped view's tag, and the matching set is taken from the adapter. The holder's distance field
 * is checked before its time field, so a tap shows at most one error toast. When both pass, a
 * 25-slot string array is built and passed with the position to the adapter's
 * SetLogRepository.saveSet.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

import app.workout.log.repository.SetLogRepository;
import app.util.AppUtils;
import app.util2.CalorieCalculator;

public class DistanceTimeLogClickListener implements View.OnClickListener {

    public final SetLogAdapter adapter;
    public final DistanceTimeHolder2 holder;

    public DistanceTimeLogClickListener(SetLogAdapter setLogAdapter, DistanceTimeHolder2 holder) {
        this.adapter = setLogAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold the row's Integer position; an unset tag makes the unboxing throw
        // NullPointerException.
        int num = (Integer) view.getTag();
        SetLogDO sldo = this.adapter.sets.get(num);
        // An empty field, or one reading exactly 0, is rejected: the toast is shown and nothing is
        // saved.
        if (CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.distanceEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.distanceEdit, "0")) {
            AppUtils.showColoredToast(this.adapter.context, "Enter valid distance", 0, this.adapter.context.getResources().getColor(R.color.closeColor));
        } else if (CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.timeEdit, "") || CalorieCalculator.viewTextEqualsIgnoreCase(this.holder.timeEdit, "0")) {
            AppUtils.showColoredToast(this.adapter.context, "Enter valid time", 0, this.adapter.context.getResources().getColor(R.color.closeColor));
        } else {
            SetLogRepository setLogRepository = this.adapter.listener;
            Context context = this.adapter.context;
            // Slots are positional: record id, date and set id fill 0 to 2, time fills 7 and
            // distance fills 10, and every other slot is an empty string rather than null.
            String[] strArr = new String[25];
            String str = "";
            // A null record id or date becomes an empty string, while the set id in slot 2 is
            // passed as it is.
            strArr[0] = sldo.getRecordId() == null ? str : sldo.getRecordId();
            strArr[1] = sldo.getRecordDate() == null ? str : sldo.getRecordDate();
            strArr[2] = sldo.getSetId();
            strArr[3] = str;
            strArr[4] = str;
            strArr[5] = str;
            strArr[6] = str;
            strArr[7] = this.holder.timeEdit.getText().toString();
            // When the set has no unit, slots 8 and 9 both fall back to mins and slots 11 and 12
            // to km.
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
            strArr[23] = str;
            strArr[24] = str;
            setLogRepository.saveSet(context, num, strArr);
        }
    }
}
