// Stand-in for com.borjabravo.readmoretextview.ReadMoreTextView (ReadMoreTextView): a TextView that shows the
// first characters of a long text with a "Read more" link; a tap on the view shows all of it, and "Read less" again.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ReadMoreTextView extends TextView {

    private static final int TRIM_LENGTH = 240;
    private CharSequence fullText = "";
    private boolean trimmed = true;
    private boolean settingText;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(v -> {
            trimmed = !trimmed;
            show();
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (settingText) {
            super.setText(text, type);
            return;
        }
        fullText = text == null ? "" : text;
        show();
    }

    private void show() {
        CharSequence shown = fullText;
        if (fullText.length() > TRIM_LENGTH) {
            shown = trimmed ? fullText.subSequence(0, TRIM_LENGTH) + "... Read more" : fullText + " Read less";
        }
        settingText = true;
        super.setText(shown, BufferType.NORMAL);
        settingText = false;
    }
}
