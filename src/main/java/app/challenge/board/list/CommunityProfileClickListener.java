/*
 * Opens CommunityProfileActivity for the author of the tapped board row, passing the post's user
 * id and user type as the "profileUserId" and "profileUserType" extras. It is attached to the
 * profile picture, while CommunityUserNameClickListener builds the same intent for the name.
 */
package app.challenge.board.list;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoard;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

/**
 * Profile Button Listener
 */
public class CommunityProfileClickListener implements View.OnClickListener {

    public final ChallengeBoardAdapter adapter;

    public CommunityProfileClickListener(ChallengeBoardAdapter adapter) {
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
