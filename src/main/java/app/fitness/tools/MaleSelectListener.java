/*
 * Marks the gender as male on the tool screen: it raises the male card, lowers the female card and
 * swaps the tick marks.
 */
package app.fitness.tools;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.AppUtils;

public class MaleSelectListener implements View.OnClickListener {

    public final ToolActivity activity;

    public MaleSelectListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gender = "male";
        activity.maleButton.setCardElevation(8);
        activity.femaleButton.setCardElevation(0);
        AppUtils.showViews(activity.maleTick);
        AppUtils.hideViews(activity.femaleTick);
        // For body fat (type 5) the male formula uses only waist and neck, so the hip field is
        // hidden.
        if (activity.toolType == 5) {
            AppUtils.hideViews(activity.hipField);
        }
    }
}
