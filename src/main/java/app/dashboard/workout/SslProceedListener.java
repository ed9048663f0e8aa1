/*
 * Dialog listener for an SSL error prompt in the workout details web view; on any button it calls
 * cancel on the stored SslErrorHandler.
 */
package app.dashboard.workout;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslProceedListener(WorkoutDetailsActivity.DetailsWebViewClient client, SslErrorHandler handler) {
        this.handler = handler;

    }

    //callback called when click on proceed

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }

}
