/*
 * ClientListAdapter attaches this to the cancel view. It keeps the bound client item and decides
 * from that item's mutual status, at tap time, which cancel action to report.
 */
package app.community.adapters;

import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;

/**
 * Listener for the cancel view that reports cancelling a requested or received follow.
 */
public class MutualCancelClickListener implements View.OnClickListener {
    public final ClientListAdapter adapter;
    public final CommunityClientListDO.AllClient client;
    public final int position;

    public MutualCancelClickListener(ClientListAdapter adapter, CommunityClientListDO.AllClient client, int position) {
        this.adapter = adapter;
        this.client = client;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // "Requested" reports "requestCancel" and "Received" reports "receivedCancel", both with
        // code 0 and case ignored. Any other status sends nothing.
        if (client.getMutualStatus().equalsIgnoreCase("Requested")) {
            adapter.listener.onItemAction(v, position, "requestCancel", 0);
        } else if (client.getMutualStatus().equalsIgnoreCase("Received")) {
            adapter.listener.onItemAction(v, position, "receivedCancel", 0);
        }
    }
}
