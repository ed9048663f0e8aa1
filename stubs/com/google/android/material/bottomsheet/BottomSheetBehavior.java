// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components): keeps a
// bottom sheet view's state and places the view for it: expanded shows it whole, collapsed leaves its
// peek height showing at the bottom, hidden moves it out of sight. The callback hears each change.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    public abstract static class BottomSheetCallback {

        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    private final View mView;
    private int mState = STATE_COLLAPSED;
    private BottomSheetCallback mCallback;

    private BottomSheetBehavior(View view) {
        mView = view;
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
        place();
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        BottomSheetBehavior<?> behavior = BEHAVIORS.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>(view);
            BEHAVIORS.put(view, behavior);
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        if (state == mState) return;
        mState = state;
        place();
        if (mCallback != null) {
            mCallback.onStateChanged(mView, state);
            mCallback.onSlide(mView, state == STATE_EXPANDED ? 1f : state == STATE_HIDDEN ? -1f : 0f);
        }
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        mCallback = callback;
    }

    /** The part left showing when collapsed: 64dp, or more on a tall parent (the parent's height less 9/16 of its width). */
    private int peekHeight() {
        float density = mView.getResources().getDisplayMetrics().density;
        int peek = (int) (64 * density);
        if (mView.getParent() instanceof View) {
            View parent = (View) mView.getParent();
            peek = Math.max(peek, parent.getHeight() - parent.getWidth() * 9 / 16);
        }
        return Math.min(peek, mView.getHeight());
    }

    private void place() {
        int height = mView.getHeight();
        float y = mState == STATE_EXPANDED ? 0 : mState == STATE_HIDDEN ? height : height - peekHeight();
        mView.setTranslationY(Math.max(0, y));
    }
}
