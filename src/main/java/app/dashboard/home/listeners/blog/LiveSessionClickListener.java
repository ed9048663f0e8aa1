/*
 * Starts a live session when its row is tapped. The row's tag gives the position in the adapter's
 * sessions list.
 */
package app.dashboard.home.listeners.blog;

import android.view.View;

import com.zaldeto.arccustomerapp.model.home.LiveSessionDO;

public class LiveSessionClickListener implements View.OnClickListener {

    public final LiveSessionAdapter adapter;

    public LiveSessionClickListener(LiveSessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        LiveSessionDO session = this.adapter.sessions.get(position);

        // Only a session whose active flag is exactly "1" starts; a null or any other value makes
        // the tap do nothing.
        if (session.getIsSessionActive() != null && session.getIsSessionActive().equals("1")) {
            // The room name is passed as the callback's token argument.
            this.adapter.callback.startSession(session.getRoomName(), session.getSessionName(), session.getLiveSessionId(), session.getExternalLink());
        }

    }
}
