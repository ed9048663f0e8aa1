package com.zaldeto.arccustomerapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One form field: a text input, or in label mode a tappable value that a picker fills, with an
 * optional unit "change" button and an error line under it. The layout's android:hint names it.
 */
public class CustomInputLayout extends LinearLayout {

    public EditText edtValue;
    public TextView lblValue;
    public TextView btnChange;
    public TextView lblError;

    public CustomInputLayout(Context context) {
        this(context, null);
    }

    public CustomInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        edtValue = new EditText(context);
        lblValue = new TextView(context);
        btnChange = new TextView(context);
        lblError = new TextView(context);

        String hint = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint");
        if (hint != null) {
            edtValue.setHint(hint);
            lblValue.setHint(hint);
        }
        row.addView(edtValue, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(lblValue, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(btnChange, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(lblError, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        lblError.setTextColor(0xFFD32F2F);
        lblValue.setVisibility(GONE);
        btnChange.setVisibility(GONE);
        lblError.setVisibility(GONE);
    }

    // Input type of the text field (android.text.InputType flags) //
    public void setType(int inputType) {
        edtValue.setInputType(inputType);
    }

    public void setEdtHintTxt(String hint) {
        edtValue.setHint(hint);
    }

    public void setChangeBtnTxt(String text) {
        btnChange.setText(text);
        btnChange.setVisibility(VISIBLE);
    }

    public void setButtonListener(View.OnClickListener listener) {
        btnChange.setOnClickListener(listener);
    }

    // Shows the value as a label that a picker sets, instead of the text input //
    public void showLabelMode() {
        edtValue.setVisibility(GONE);
        lblValue.setVisibility(VISIBLE);
    }

    // The text input no longer takes focus or typing, so taps reach the field's own listener //
    public void removeClickListener() {
        edtValue.setFocusable(false);
        edtValue.setFocusableInTouchMode(false);
        edtValue.setCursorVisible(false);
        edtValue.setOnClickListener(null);
        lblValue.setOnClickListener(null);
    }

    public void setListener(View.OnClickListener listener) {
        setOnClickListener(listener);
        edtValue.setOnClickListener(listener);
        lblValue.setOnClickListener(listener);
    }

    public String getValue() {
        return edtValue.getText().toString();
    }

    public void setEdtValue(String value) {
        edtValue.setText(value);
    }

    public String getLabelValue() {
        return lblValue.getText().toString();
    }

    // The label shows once it has a value, also on fields not in label mode //
    public void setLabelValue(String value) {
        lblValue.setText(value);
        lblValue.setVisibility(VISIBLE);
    }

    // The typed number, 0 when empty or not a number //
    public double getDoubleValue() {
        try {
            return Double.parseDouble(getValue().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // The typed value in feet, as inches //
    public double getInches() {
        return getDoubleValue() * 12.0;
    }

    // The typed value in cm, as inches //
    public double getCmToInches() {
        return getDoubleValue() / 2.54;
    }

    // A null or empty message clears the error //
    public void showError(String message) {
        if (message == null || message.equals("")) {
            clearError();
            return;
        }
        lblError.setText(message);
        lblError.setVisibility(VISIBLE);
    }

    public void clearError() {
        lblError.setText("");
        lblError.setVisibility(GONE);
    }
}
