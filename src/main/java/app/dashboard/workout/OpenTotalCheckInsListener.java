/*
 * Click listener that opens TotalCheckInsActivity from the fitness tab fragment, passing an empty
 * title and type RECORDED_WORKOUTS. It starts the activity through the fragment, so the fragment
 * must still be attached.
 */
package app.dashboard.workout;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

public class OpenTotalCheckInsListener implements View.OnClickListener {
    public final FitnessTabFragment _this;

    public OpenTotalCheckInsListener(FitnessTabFragment fitnessTabFragment) {
        _this = fitnessTabFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(_this.getActivity(), TotalCheckInsActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("type", "RECORDED_WORKOUTS");

        _this.startActivity(intent);
    }
}
