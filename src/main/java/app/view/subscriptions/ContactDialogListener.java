/*
 * Dialog callback that opens the contact screen from the category adapter's activity, reached
 * through its CategoryClickListener; the pressed button is not checked, so any button launches it.
 */
package app.view.subscriptions;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;

public class ContactDialogListener implements DialogInterface.OnClickListener {
    public final CategoryClickListener owner;

    public ContactDialogListener(CategoryClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.owner.activity.startActivity(new Intent(owner.owner.activity, ContactActivity.class));
    }
}
