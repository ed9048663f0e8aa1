package app.community.feed;

import android.graphics.Color;
import android.view.View;

import guide.tour.showcase.view.ShowcaseView;

import app.util.Preferences;

/**
 * Shows one first-run tip of the community screen over its view and stores that it was seen; the
 * tip stays the fragment's helper so the host can take it down when the tab changes.
 */
public class ExerciseAdapter implements Runnable {
    public final CommunityFragment fragment;
    public final View targetView;
    public final String message;
    public final String prefKey;

    public ExerciseAdapter(CommunityFragment fragment, View targetView, String message, String prefKey) {
        this.fragment = fragment;
        this.targetView = targetView;
        this.message = message;
        this.prefKey = prefKey;
    }

    @Override
    public void run() {
        // A tab change while the tip was waiting leaves it unshown.
        if (fragment.isTipShowing || fragment.getActivity() == null)
            return;
        fragment.isTipShowing = true;
        ShowcaseView.Builder showcaseBuilder = new ShowcaseView.Builder(fragment.getActivity());
        showcaseBuilder.targetView = targetView;
        showcaseBuilder.title = message;
        showcaseBuilder.gravity = 80;
        showcaseBuilder.dismissOnTouch = true;
        showcaseBuilder.showArrow = true;
        showcaseBuilder.highlightColor = Color.parseColor("#00A4FF");
        showcaseBuilder.backgroundColor = Color.parseColor("#00A4FF");
        showcaseBuilder.textColor = -1;
        showcaseBuilder.autoDismiss = false;
        fragment.helper = showcaseBuilder.build();
        fragment.helper.show();
        Preferences.getInstance().saveBoolean(prefKey, true);
    }
}
