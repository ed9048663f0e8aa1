/*
 * Opens FcGymVideoActivity with the post's video value in the "url" extra when a board row's media
 * area is tapped. Rows that show only an image share this listener, but a tap does nothing for
 * them, since the check below needs a non-empty video.
 */
package app.challenge.board.list;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoard;
import com.zaldeto.arccustomerapp.view.dashboard.general.FcGymVideoActivity;

/**
 * Challenge image listener
 */
public class ChallengeVideoClickListener implements View.OnClickListener {

    public final ChallengeBoardAdapter adapter;

    public ChallengeVideoClickListener(ChallengeBoardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        ChallengeBoard challengeBoard = adapter.boards.get(position);
        // Show the video if any challenge video is available
        if (challengeBoard.getVideo() != null && !challengeBoard.getVideo().equalsIgnoreCase("")) {
            adapter.intent = new Intent(adapter.context, FcGymVideoActivity.class);
            adapter.intent.putExtra("url", challengeBoard.getVideo());
            adapter.context.startActivity(adapter.intent);
        }
    }
}
