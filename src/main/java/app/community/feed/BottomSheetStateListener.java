package app.community.feed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Tells the host screen the state of the "Liked by" sheet, so back can collapse it first.
 */
public class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final CommunityFragment fragment;

    public BottomSheetStateListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (fragment.listener != null)
            fragment.listener.onBottomSheetStateChanged(newState, fragment.bottomSheetBehavior);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
