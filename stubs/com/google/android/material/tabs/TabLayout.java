// Stand-in for com.google.android.material.tabs.TabLayout (Material Components): a row of tabs, one text
// view each; tapping a tab (or Tab.select) selects it and tells the listeners. The first tab added is
// selected.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout rather than HorizontalScrollView as in Material Components, so the tabs can
 * never scroll.
 */
public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {

        private final TabLayout mParent;
        final TextView mView;
        private CharSequence mText;

        Tab(TabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            mView.setPadding(pad, pad, pad, pad);
            mView.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            mText = text;
            mView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return mText;
        }

        public int getPosition() {
            return mParent.mTabs.indexOf(this);
        }

        public void select() {
            mParent.selectTab(this);
        }
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /**
     * No check that the tab came from this layout's newTab, which Material Components enforces
     * with an IllegalArgumentException.
     */
    public void addTab(Tab tab) {
        mTabs.add(tab);
        addView(tab.mView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (mSelected == null) selectTab(tab);
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public int getSelectedTabPosition() {
        return mSelected == null ? -1 : mSelected.getPosition();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    void selectTab(Tab tab) {
        Tab previous = mSelected;
        if (previous == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabReselected(tab);
            return;
        }
        mSelected = tab;
        for (Tab t : mTabs) t.mView.setSelected(t == tab);
        if (previous != null) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabUnselected(previous);
        }
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabSelected(tab);
    }
}
