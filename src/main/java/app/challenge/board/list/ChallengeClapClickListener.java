/*
 * Forwards a tap on a board row's clap count to the adapter's BoardActionListener as that post's
 * id, using the row position stored in the view's tag.
 */
package app.challenge.board.list;

import android.view.View;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoard;

/**
 * Clap Button Listener
 */
public class ChallengeClapClickListener implements View.OnClickListener {

    public final ChallengeBoardAdapter adapter;

    public ChallengeClapClickListener(ChallengeBoardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        ChallengeBoard challengeBoard = adapter.boards.get(position);
        adapter.listener.onClapPost(challengeBoard.getPostId());
    }
}
