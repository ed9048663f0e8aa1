/*
 * Sends the star rating picked on a trainer profile to the fitness center service, and closes the
 * rating panel whether or not a rating was sent.
 */
package app.fitnesscenter;

import android.view.View;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import w.d.a.g.l.fitnesscenter.RatingCallback;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Preferences;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class RatingSubmitListener implements View.OnClickListener {

    public final TrainerProfileActivity trainerProfileActivity;

    public RatingSubmitListener(TrainerProfileActivity trainerProfileActivity) {
        this.trainerProfileActivity = trainerProfileActivity;
    }

    @Override
    public void onClick(View v) {
        // A zero rating sends nothing, but the panel is still hidden below.
        if (trainerProfileActivity.ratingBar.getRating() > 0) {
            trainerProfileActivity.ratingValue = trainerProfileActivity.ratingBar.getRating();
            String rate = Float.toString(trainerProfileActivity.ratingBar.getRating());
            // The flag and the progress dialog are set before the request is queued; the
            // asynchronous answer goes to RatingCallback, which is built around a fresh
            // FitnessCenterApi for this activity.
            trainerProfileActivity.ratingSubmitting = true;
            AppUtils.showProgressDialog(trainerProfileActivity, "Please wait...", true);
            FitnessCenterApi trainerService = new FitnessCenterApi(trainerProfileActivity);
            String trainerId = this.trainerProfileActivity.trainerId;
            // With no stored user id, "0" is sent. The rating is sent as Float.toString text, so 4
            // stars become "4.0".
            String userId = Preferences.getInstance().getString(Preferences.userId, "0");
            FitnessCenterApi.fcService.postTrainerRating(Constants.appApiKey, Constants.formContentType, userId, trainerId,
                    rate, Constants.fcBranch).enqueue(new RatingCallback(trainerService));
        }
        AppUtils.hideViews(trainerProfileActivity.addRatingLayout);
    }
}
