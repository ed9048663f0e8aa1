/*
 * Opens the subscription details activity for a tapped subscription row, using the position stored
 * in the row's tag to pick the subscription from the adapter.
 */
package app.torrerex.sessions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.torreRex.PTSubscriptionDetailsActivity;

public class SubscriptionClickListener implements View.OnClickListener {
    public final PtSubscriptionAdapter adapter;

    public SubscriptionClickListener(final PtSubscriptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // the clicked item's position is stored as the view's tag
        int position = (int) view.getTag();

        Intent intent = new Intent(adapter.context, PTSubscriptionDetailsActivity.class);

        // The whole subscription object goes under the key subscriptionData, which the details
        // activity must read back under the same key.
        intent.putExtra("subscriptionData", adapter.subscriptions.get(position));

        // The adapter's context is used to start the activity, so that context must be able to
        // launch activities.
        adapter.context.startActivity(intent);
    }
}
