/*
 * Opens the screen for a challenge tapped in ChallengeListAdapter, passing its id as the
 * "challengeId" extra. The global AppApplication.isFlagV2 flag picks the target:
 * ChallengeBoardActivity when true, ChallengesDetailsActivity otherwise.
 */
package app.challenge.board.list;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.Challenge;
import com.zaldeto.arccustomerapp.view.dashboard.challenges.ChallengeBoardActivity;
import com.zaldeto.arccustomerapp.view.dashboard.challenges.ChallengesDetailsActivity;

/**
 * Challenge Item Listener
 */
public class ChallengeItemClickListener implements View.OnClickListener {

    public final ChallengeListAdapter adapter;

    public ChallengeItemClickListener(ChallengeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Challenge challenge = adapter.challenges.get(position);
        // The flag is read on every tap, so a change to it takes effect without rebinding rows.
        adapter.intent = AppApplication.isFlagV2 ? new Intent(adapter.context, ChallengeBoardActivity.class) :
                new Intent(adapter.context, ChallengesDetailsActivity.class);
        adapter.intent.putExtra("challengeId", challenge.getId());
        adapter.context.startActivity(adapter.intent);
    }
}
