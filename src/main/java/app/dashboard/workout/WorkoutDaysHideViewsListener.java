/*
 * Confirmation listener for the change-plan prompt raised by ChangePlanMenuListener: after a yes
 * it switches the workout days screen to its empty state, reaching the views through the parent
 * listener's activity.
 */
package app.dashboard.workout;

import android.content.DialogInterface;

import app.util.AppUtils;

public class WorkoutDaysHideViewsListener implements DialogInterface.OnClickListener {
    public final ChangePlanMenuListener parentListener;

    public WorkoutDaysHideViewsListener(ChangePlanMenuListener parentListener) {
        this.parentListener = parentListener;
    }

    //callback called when click on confirm

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissal comes first and runs for every button; only the positive one changes the
        // views.
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            AppUtils.showViews(parentListener.activity.emptyLayout);
            AppUtils.hideViews(parentListener.activity.workoutDayRecycler,
                    parentListener.activity.navBarTitle,
                    parentListener.activity.moreOptionsIcon,
                    parentListener.activity.reminderIcon,
                    parentListener.activity.noteLayout,
                    parentListener.activity.planPdfLabel);
        }
    }
}
