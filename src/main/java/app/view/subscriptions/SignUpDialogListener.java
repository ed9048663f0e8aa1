package app.view.subscriptions;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

public class SignUpDialogListener implements DialogInterface.OnClickListener {
    public final CategoryClickListener owner;

    public SignUpDialogListener(CategoryClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the positive button opens sign-in; the adapter's context builds the intent while
        // its activity starts it, and any other button does nothing.
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                owner.owner.activity.startActivity(new Intent(owner.owner.context, ArcSignIn.class));
                break;
        }
    }
}
