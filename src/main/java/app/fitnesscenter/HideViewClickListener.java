package app.fitnesscenter;

import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

/**
 * Hides the add-rating layout of the given trainer profile screen.
 */
public class HideViewClickListener implements View.OnClickListener {

    /**
     * The Trainer profile activity.
     */
    public final TrainerProfileActivity trainerProfileActivity;

    /**
     * Instantiates a new Hide view click listener.
     *
     * @param trainerProfileActivity the trainer profile activity
     */
    public HideViewClickListener(TrainerProfileActivity trainerProfileActivity) {
        this.trainerProfileActivity = trainerProfileActivity;
    }

    /**
     * Invoked when a view is clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Only hides the layout; nothing typed or rated is submitted or reset.
        AppUtils.hideViews(trainerProfileActivity.addRatingLayout);
    }
}
