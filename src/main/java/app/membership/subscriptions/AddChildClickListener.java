/*
 * Handles the dialog that CategoryClickListener shows while the child form is unsubmitted: the
 * positive button opens the form screen through the adapter's context, and any other button does
 * nothing.
 */
package app.membership.subscriptions;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;

public class AddChildClickListener implements DialogInterface.OnClickListener {
    public final CategoryClickListener parent;
    public AddChildClickListener(CategoryClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            parent.adapter.context.startActivity(new Intent(parent.adapter.context, AddChildFormActivity.class));
        }
    }
}
