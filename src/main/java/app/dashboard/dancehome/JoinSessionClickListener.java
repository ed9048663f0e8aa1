/*
 * Handles the answer to the join-live-session confirmation. On Yes it records the session on the
 * fragment, tells the server through HomeService that the session is joined, and then opens it. A
 * session with a link opens in an app the user picks; one without a link shows
 * QualitySheetFragment.
 */
package app.dashboard.dancehome;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.network.callback.HomeService;
import app.ui.quality.QualitySheetFragment;

public class JoinSessionClickListener implements DialogInterface.OnClickListener {

    public final JoinSessionListener parent;
    public final String sessionId;
    public final String sessionName;
    public final String sessionType;
    public final String sessionLink;

    public JoinSessionClickListener(JoinSessionListener parent, String sessionId, String sessionName, String sessionType, String sessionLink) {
        super();

        this.parent = parent;
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.sessionType = sessionType;
        this.sessionLink = sessionLink;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button acts; any other button does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The session id, name and type are stored on the fragment before the server call and
            // before anything opens.
            this.parent.fragment.callId = this.sessionId;
            this.parent.fragment.roomName = this.sessionName;
            this.parent.fragment.subject = this.sessionType;
            HomeService homeService = new HomeService(this.parent.fragment.getActivity(), JoinSessionClickListener.class.getName());
            homeService.joinSession(this.sessionId);
            // A null or empty link falls through to the quality sheet, which is shown in the
            // fragment's child fragment manager with an empty tag.
            if (this.sessionLink != null && !this.sessionLink.equalsIgnoreCase("")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(this.sessionLink));
                // createChooser asks the user to pick an app instead of using a default handler.
                this.parent.fragment.startActivity(Intent.createChooser(intent, "Select App"));
            } else {
                QualitySheetFragment fragment = QualitySheetFragment.newInstance();
                fragment.show(parent.fragment.getChildFragmentManager(), "");
            }
        }
    }
}
