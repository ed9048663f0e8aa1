package app.dashboard.workout;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;

/**
 * On confirmation, sets the checkout flag and then starts the checkout request, showing a wait
 * indicator meanwhile.
 */
public class StartWorkoutConfirmListener implements DialogInterface.OnClickListener {

    public final ExercisesActivity.CheckoutClickListener parentHolder;

    public StartWorkoutConfirmListener(ExercisesActivity.CheckoutClickListener _parentHolder) {
        parentHolder = _parentHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parentHolder.activity.checkoutRequested = true;
        // The class-name tag lets error events from this request be matched to this listener.
        FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(parentHolder.activity, StartWorkoutConfirmListener.class.getName());
        fitnessCenterApi.checkout();
        AppUtils.showPleaseWait(parentHolder.activity);
    }
}
