// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView (Material Components): a row
// of buttons, one per item of its menu (icon over label), made again whenever the menu has changed.
// Tapping one, or setSelectedItemId, asks the listener, and the item is checked if the listener agrees.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu mMenu;
    private OnNavigationItemSelectedListener mListener;
    /**
     * Starts with no item selected, whereas Material Components' view selects the first menu item.
     */
    private int mSelectedItemId = View.NO_ID;
    private int mLabelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_AUTO;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A menu of the platform's own kind, to which the app adds its items.
        mMenu = new PopupMenu(context, this).getMenu();
    }

    public Menu getMenu() {
        return mMenu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }

    public int getSelectedItemId() {
        return mSelectedItemId;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = mMenu.findItem(itemId);
        if (item != null) select(item);
    }

    public void setLabelVisibilityMode(int labelVisibilityMode) {
        mLabelVisibilityMode = labelVisibilityMode;
        updateButtons();
    }

    private void select(MenuItem item) {
        if (mListener != null && !mListener.onNavigationItemSelected(item)) return;
        mSelectedItemId = item.getItemId();
        item.setChecked(true);
        updateButtons();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Buttons are remade only when the item count changes, so menu edits that keep the count
        // show only after the next selection.
        if (getChildCount() != mMenu.size()) {
            removeAllViewsInLayout();
            for (int i = 0; i < mMenu.size(); i++) {
                final MenuItem item = mMenu.getItem(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(v -> select(item));
                addViewInLayout(button, i, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f), true);
            }
            updateButtons();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void updateButtons() {
        for (int i = 0; i < getChildCount() && i < mMenu.size(); i++) {
            MenuItem item = mMenu.getItem(i);
            TextView button = (TextView) getChildAt(i);
            boolean selected = item.getItemId() == mSelectedItemId;
            // Selected mode here also labels every item when there are three or fewer, unlike
            // Material Components, which labels only the selected one.
            boolean labelShown = mLabelVisibilityMode == LabelVisibilityMode.LABEL_VISIBILITY_LABELED
                    || (mLabelVisibilityMode != LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED && (selected || mMenu.size() <= 3));
            button.setText(labelShown ? item.getTitle() : null);
            button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            button.setSelected(selected);
        }
    }
}
