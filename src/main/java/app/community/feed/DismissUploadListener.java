/*
 * Hides fragment.uploadingLayout on a tap; no upload state or call is touched.
 */
package app.community.feed;

import android.view.View;

import app.util.AppUtils;

/**
 * Closes the finished (or failed) upload panel.
 */
public class DismissUploadListener implements View.OnClickListener {
    public final CommunityFragment fragment;

    public DismissUploadListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideViews(fragment.uploadingLayout);
    }
}
