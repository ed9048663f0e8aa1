/*
 * Dialog button handler for checking out. On the positive button it marks the activity as checking
 * out, starts the FitnessCenterApi checkout request tagged with this class's name, and shows a
 * please-wait indicator. Other buttons do nothing here.
 */
package app.dashboard.workout;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.OtherFitnessDetailsActivity;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;

public class OtherFitnessDialogClickListener implements DialogInterface.OnClickListener {

    public final OtherFitnessDetailsActivity.CheckoutDialogHandler holder;

    public OtherFitnessDialogClickListener(OtherFitnessDetailsActivity.CheckoutDialogHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only "Yes" starts checkout; "No" just closes the dialog.
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        // The flag is set before the request starts, so it is already true when the response
        // arrives.
        holder.activity.isCheckingOut = true;
        FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(holder.activity, OtherFitnessDialogClickListener.class.getName());
        fitnessCenterApi.checkout();
        AppUtils.showPleaseWait(holder.activity);
    }
}
