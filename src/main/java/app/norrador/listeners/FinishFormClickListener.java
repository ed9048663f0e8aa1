/*
 * Closes the form activity when the attached view is clicked, with no validation or submission
 * first.
 */
package app.norrador.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.ydlforms.NorraDorActivity;

public class FinishFormClickListener implements View.OnClickListener {

    public final NorraDorActivity activity;

    public FinishFormClickListener(NorraDorActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
