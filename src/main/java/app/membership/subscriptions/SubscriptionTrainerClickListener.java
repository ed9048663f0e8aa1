/*
 * Opens the trainer profile for the subscription whose trainer view was tapped, using the position
 * stored in the view's tag.
 */
package app.membership.subscriptions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class SubscriptionTrainerClickListener implements View.OnClickListener {
    public final SubscriptionAdapter adapter;

    public SubscriptionTrainerClickListener(SubscriptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        int pos = (int) view.getTag();
        final FCCustomerSubscriptionDO fccsdo = adapter.subscriptions.get(pos);
        // Like the other subscription listeners, it overwrites adapter.launchIntent. The extra key
        // here is TrainerId, with a capital T.
        adapter.launchIntent = new Intent(adapter.context, TrainerProfileActivity.class);
        adapter.launchIntent.putExtra("TrainerId", fccsdo.getTrainerId());
        adapter.context.startActivity(adapter.launchIntent);
    }
}
