/*
 * Dialog listener for an SSL error prompt in the workout details web view: it calls cancel on the
 * SslErrorHandler, then finishes the activity reached through the stored client's activity field.
 */
package app.dashboard.workout;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class SslCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final WorkoutDetailsActivity.DetailsWebViewClient activity;

    public SslCancelListener(WorkoutDetailsActivity.DetailsWebViewClient client, SslErrorHandler handler) {
        this.activity = client;
        this.handler = handler;
    }


    //callback called when click on cancel

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
        activity.activity.finish();
    }

}
