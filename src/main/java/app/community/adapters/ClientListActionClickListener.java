/*
 * Maps a tap on a ClientAdapter row's action label to that adapter's ViewActionListener. Follow
 * labels send code 0, and accept or following labels send code 1.
 */
package app.community.adapters;

import android.view.View;

public class ClientListActionClickListener implements View.OnClickListener {
    public final ClientAdapter adapter;
    public final ClientAdapter.ClientViewHolder holder;
    public final int position;

    public ClientListActionClickListener(ClientAdapter adapter, ClientAdapter.ClientViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The text is read when the label is tapped, not when the listener is made. Matching
        // ignores case, and any label outside the four listed, for example "Requested", makes the
        // tap do nothing.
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
