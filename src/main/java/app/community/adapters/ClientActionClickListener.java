/*
 * Turns a tap on a client row's action label into a ViewActionListener callback on the owning
 * ClientListAdapter. The code it sends depends on the label's text, which is read at the moment of
 * the tap, so it matches whatever onBindViewHolder last wrote to that holder.
 */
package app.community.adapters;

import android.view.View;

public class ClientActionClickListener implements View.OnClickListener {
    public final ClientListAdapter adapter;
    public final ClientListAdapter.ClientViewHolder holder;
    public final int position;

    public ClientActionClickListener(ClientListAdapter adapter, ClientListAdapter.ClientViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // "Follow" or "Follow Back" reports code 0, and "Accept" or "Following" reports code 1,
        // with case ignored. Any other text, such as "Requested", reports nothing.
        String actionTitle = holder.actionView.getText().toString();
        if (actionTitle.equalsIgnoreCase("Follow") ||
                actionTitle.equalsIgnoreCase("Follow Back")) {
            adapter.listener.onItemAction(v, position, actionTitle, 0);
        } else if (actionTitle.equalsIgnoreCase("Accept") ||
                actionTitle.equalsIgnoreCase("Following")) {
            adapter.listener.onItemAction(v, position, actionTitle, 1);
        }
    }
}
