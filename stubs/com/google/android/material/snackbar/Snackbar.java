// Stand-in for com.google.android.material.snackbar.Snackbar (Material Components): a short message bar
// (with an optional action button) put at the bottom of the nearest CoordinatorLayout or of the screen's
// content, taken away again after its duration or when its action is tapped.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Snackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup mParent;
    private final LinearLayout mView;
    private final int mDuration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        mParent = parent;
        mDuration = duration;
        Context context = parent.getContext();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mView = new LinearLayout(context);
        mView.setBackgroundColor(Color.parseColor("#323232"));
        mView.setPadding(2 * pad, pad, pad, pad);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        mView.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) throw new IllegalArgumentException("No suitable parent found from the given view.");
        return new Snackbar(parent, text, duration);
    }

    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) return (ViewGroup) view;
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) return (ViewGroup) view;
                fallback = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }

    /**
     * The button is added even for a null listener or empty text, whereas Material Components
     * hides the action then.
     */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        Button action = new Button(mView.getContext());
        action.setText(text);
        action.setBackgroundColor(Color.TRANSPARENT);
        action.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        mView.addView(action);
        return this;
    }

    public View getView() {
        return mView;
    }

    /**
     * Adds the view at once with no queue or animation, so several snackbars can stack and a
     * second show of one throws, unlike Material Components.
     */
    public void show() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mParent.addView(mView, lp);
        if (mDuration != LENGTH_INDEFINITE) {
            mView.postDelayed(this::dismiss, mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration);
        }
    }

    public void dismiss() {
        if (mView.getParent() == mParent) mParent.removeView(mView);
    }

    public boolean isShown() {
        return mView.getParent() != null;
    }
}
