/*
 * Opens CommunityProfileActivity for the author of the row whose name was tapped, sending
 * "profileUserId" and "profileUserType" from the post. It matches CommunityProfileClickListener
 * step for step, so a change to either extra has to be made in both.
 */
package app.challenge.board.list;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoard;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

/**
 * Username click listener
 */
public class CommunityUserNameClickListener implements View.OnClickListener {

    public final ChallengeBoardAdapter adapter;

    public CommunityUserNameClickListener(ChallengeBoardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        ChallengeBoard challengeBoard = adapter.boards.get(position);
        adapter.intent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.intent.putExtra("profileUserId", challengeBoard.getUserId());
        adapter.intent.putExtra("profileUserType", challengeBoard.getUserType());
        adapter.context.startActivity(adapter.intent);
    }
}
