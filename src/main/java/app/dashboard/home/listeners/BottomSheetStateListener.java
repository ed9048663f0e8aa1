/*
 * Bottom sheet callback that ignores both slide and state events. It keeps no reference to the
 * fragment passed in, so attaching it changes no behaviour.
 */
package app.dashboard.home.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    
    }
    
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    
    }
    
    public BottomSheetStateListener(HomeFragment fragment) {
    
    }
}
