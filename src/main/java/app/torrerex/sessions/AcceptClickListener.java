/*
 * Handles the accept button of a session request row: on click it looks up the request at the
 * position it was bound with and passes that request's session id, with the action string ACCEPT,
 * to the adapter's ViewActionListener.
 */
package app.torrerex.sessions;

import android.view.View;

public class AcceptClickListener implements View.OnClickListener {
    public final PtRequestAdapter adapter;
    public final int position;

    public AcceptClickListener(final PtRequestAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        final String sessionID = adapter.requests.get(position).getSessionId();

        adapter.listener.onItemActionText(view, sessionID, "ACCEPT");
    }
}
