package app.community.feed;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;

import app.util.AppUtils;

/**
 * Closes the finished upload panel and opens the user's timeline, where the new post waits for
 * review.
 */
public class GoToTimelineListener implements View.OnClickListener {
    public final CommunityFragment fragment;

    public GoToTimelineListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideViews(fragment.uploadingLayout);
        fragment.startActivity(new Intent(fragment.getActivity(), TimelinePostActivity.class));
    }
}
