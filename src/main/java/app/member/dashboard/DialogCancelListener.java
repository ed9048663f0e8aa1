package app.member.dashboard;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;

/**
 * Any button wired to this listener closes the profile screen, whichever button it is.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {

    public final CompleteProfileActivity.ExitConfirmation owner;

    public DialogCancelListener(CompleteProfileActivity.ExitConfirmation owner) { this.owner = owner; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }

}
