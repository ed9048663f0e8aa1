package app.common.view.helper;

import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

/**
 * Small view helpers for scroll paging and text input.
 */
public class ViewHelper {

    /**
     * The scroll view's child counted from the end: offset -1 is the last child (the content).
     * Null when there is no such child.
     */
    public static View findScrollableChild(NestedScrollView nestedScrollView, int offset) {
        return nestedScrollView.getChildAt(nestedScrollView.getChildCount() + offset);
    }

    /**
     * The measured height of that child, which the scroll position reaches at the bottom plus the
     * scroll view's own height; 0 when there is no such child.
     */
    public static int getScrollRange(NestedScrollView nestedScrollView, int offset) {
        View child = findScrollableChild(nestedScrollView, offset);
        return child == null ? 0 : child.getMeasuredHeight();
    }

    /**
     * True when the field holds nothing but blanks, or only the given placeholder text.
     */
    public static boolean isEmpty(EditText editText, String placeholder) {
        String text = getText(editText);
        return text.isEmpty() || text.equals(placeholder);
    }

    /**
     * The field's text without leading and trailing blanks.
     */
    public static String getText(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }
}
