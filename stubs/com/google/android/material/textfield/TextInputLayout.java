// Stand-in for com.google.android.material.textfield.TextInputLayout (Material Components): a vertical
// layout around an EditText whose hint it shows on that EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    private CharSequence mHint;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText && mHint != null) ((EditText) child).setHint(mHint);
    }

    public EditText getEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) return (EditText) getChildAt(i);
        }
        return null;
    }

    /**
     * Puts the hint on the EditText itself; Material Components shows it as its own floating label
     * instead.
     */
    public void setHint(CharSequence hint) {
        mHint = hint;
        EditText editText = getEditText();
        if (editText != null) editText.setHint(hint);
    }

    public CharSequence getHint() {
        return mHint;
    }
}
