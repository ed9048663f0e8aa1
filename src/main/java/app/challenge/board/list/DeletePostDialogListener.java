/*
 * Handles the answer from the delete confirmation. The positive button sends the stored post id to
 * the adapter's BoardActionListener, reached through the owning delete listener.
 */
package app.challenge.board.list;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoard;

/**
 * Post Delete Alert Dialog Listener
 */
public class DeletePostDialogListener implements DialogInterface.OnClickListener {

    public final ChallengeDeleteClickListener owner;
    public final ChallengeBoard challengeBoard;

    public DeletePostDialogListener(ChallengeDeleteClickListener owner, ChallengeBoard challengeBoard) {
        this.owner = owner;
        this.challengeBoard = challengeBoard;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            owner.adapter.listener.onDeletePost(challengeBoard.getPostId());
        } else {
            // Any other button only dismisses the dialog, and no delete request is made.
            dialog.dismiss();
        }
    }
}
