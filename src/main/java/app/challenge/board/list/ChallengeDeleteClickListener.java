/*
 * Opens a cancelable Yes/No confirmation when a row's delete button is tapped. The chosen board is
 * handed to a DeletePostDialogListener, which acts on the answer.
 */
package app.challenge.board.list;

import android.content.Context;
import android.view.View;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoard;
import com.hnw.dancity.R;

import app.util.AppUtils;

/**
 * Delete button listener
 */
public class ChallengeDeleteClickListener implements View.OnClickListener {

    public final ChallengeBoardAdapter adapter;

    public ChallengeDeleteClickListener(ChallengeBoardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // The board object is captured now, so the dialog acts on this post even if positions in
        // the list change before the user answers.
        ChallengeBoard challengeBoard = adapter.boards.get(position);
        Context context = adapter.context;
        AppUtils.showConfirmDialogCancelable(context, context.getResources().getString(R.string
                        .challenge_alert_delete_msg),
                "Alert", "Yes", "No", new DeletePostDialogListener(this, challengeBoard), true, true);
    }
}
