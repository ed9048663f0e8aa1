package shared.client.app.view.dashboard.community;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

/**
 * "Ok" on the too-large cover picture alert: closes the alert; the screen keeps the picture it had.
 */
public class CoverPicAlertListener implements DialogInterface.OnClickListener {
    public final CommunityProfileActivity activity;

    public CoverPicAlertListener(CommunityProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
