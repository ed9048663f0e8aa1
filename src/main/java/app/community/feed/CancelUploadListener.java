package app.community.feed;

import android.content.DialogInterface;

import app.community.callbacks.CommunityRequests;

/**
 * "Yes" on the cancel-upload question cancels the running upload; its callback then reports the
 * cancellation (onEmpty).
 */
public class CancelUploadListener implements DialogInterface.OnClickListener {
    public final CommunityFragment fragment;

    public CancelUploadListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (CommunityRequests.addPostVideoCall != null)
                CommunityRequests.addPostVideoCall.cancel();
        } else {
            dialog.dismiss();
        }
    }
}
