/*
 * Marks the gender as female on the tool screen: it raises the female card, lowers the male card
 * and swaps the tick marks.
 */
package app.fitness.tools;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.AppUtils;

public class FemaleSelectListener implements View.OnClickListener {

    public final ToolActivity activity;

    public FemaleSelectListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gender = "female";
        activity.femaleButton.setCardElevation(8);
        activity.maleButton.setCardElevation(0);
        AppUtils.hideViews(activity.maleTick);
        AppUtils.showViews(activity.femaleTick);
        // Only tool type 5 (body fat) uses the hip value; its female formula needs hip, so the
        // field appears here.
        if (activity.toolType == 5) {
            AppUtils.showViews(activity.hipField);
        }
    }
}
