/*
 * Closes the profile-completion activity when any button of the dialog it is attached to is
 * pressed.
 */
package app.member.dashboard;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public final CompleteProfileActivity activity;

    public DialogCancelListener(CompleteProfileActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so every button closes the screen.
        activity.finish();
    }

}
