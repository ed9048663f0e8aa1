/*
 * Confirms joining a live session. On the positive button it stores the call details on the
 * fragment and tells HomeService to join. It then opens the session link in an app the user picks,
 * or shows the quality sheet when there is no link.
 */
package app.dashboard.home.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.network.callback.HomeService;
import app.ui.quality.QualitySheetFragment;

public class JoinSessionClickListener implements DialogInterface.OnClickListener {
    
    public final String email;
    public final String id;
    public final String name;
    public final LiveSessionClickListener callback;
    public final String url;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // LiveSessionClickListener passes its values in a shifted order, so name holds the
            // call id, email the room name and id the subject. Each value goes back to the
            // fragment under its own role.
            callback.fragment.callId = name;
            callback.fragment.roomName = email;
            callback.fragment.subject = id;
            HomeService service = new HomeService(callback.fragment.getActivity(), JoinSessionClickListener.class.getName());
            service.joinSession(name);
            // A null or empty url leads to the quality sheet instead of a view intent.
            if (url != null && !url.equalsIgnoreCase("")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                callback.fragment.startActivity(Intent.createChooser(intent, "Select App"));
            } else {
                QualitySheetFragment.newInstance().show(this.callback.fragment.getChildFragmentManager(), "");
            }
        }
    }
    
    public JoinSessionClickListener(LiveSessionClickListener callback, String name, String email, String id, String url) {
        this.callback = callback;
        this.name = name;
        this.email = email;
        this.id = id;
        this.url = url;
    }
}
