/*
 * Recomputes macros as the calories text changes. Input that is empty or not above zero resets the
 * activity's values; otherwise the parsed number becomes the calorie total and recalculateMacros
 * runs.
 */
package app.fitness.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.MacrosCalculatorActivity;

public class MacrosTextWatcher implements TextWatcher {

    public final MacrosCalculatorActivity activity;

    public MacrosTextWatcher(MacrosCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // "0" or "-5" reset; "2000" sets calories to 2000.0 and then recalculates.
        if (TextUtils.isEmpty(s) || !(Double.parseDouble(String.valueOf(s)) > 0)) {
            MacrosCalculatorActivity.resetValuesOf(activity);
            return;
        }

        activity.calories = Double.parseDouble(String.valueOf(s));
        activity.recalculateMacros();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
