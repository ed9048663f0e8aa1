package app.shared.view.helper;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Reads a NestedScrollView's content child for end-of-list checks.
 */
public class ScrollViewHelper {

    /**
     * The child at index; a negative index counts from the end (-1 is the last child, the
     * scrolled content). Null when there is no such child.
     */
    public static View getScrollableView(NestedScrollView scrollView, int index) {
        int position = index < 0 ? scrollView.getChildCount() + index : index;
        return scrollView.getChildAt(position);
    }

    /**
     * The measured height of that child, 0 when there is none.
     */
    public static int getScrollRange(NestedScrollView scrollView, int index) {
        View child = getScrollableView(scrollView, index);
        return child == null ? 0 : child.getMeasuredHeight();
    }
}
