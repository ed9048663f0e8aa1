/*
 * Answers the confirm dialog that HomeFeatureClickListener shows when a plan is chosen before the
 * child form is filled, opening AddChildFormActivity from the feature adapter's context.
 */
package app.dashboard.home.listeners.blog;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;

public class AddChildDialogListener implements DialogInterface.OnClickListener {
    public final HomeFeatureClickListener parent;

    public AddChildDialogListener(HomeFeatureClickListener homeFeatureClickListener) {
        this.parent=homeFeatureClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only the positive button opens the form; any other button does nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(this.parent.host.context, AddChildFormActivity.class);
            this.parent.host.context.startActivity( intent);
        }
    }
}
