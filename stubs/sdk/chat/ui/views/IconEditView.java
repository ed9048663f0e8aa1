// Stands in for Chat SDK v5's sdk.chat.ui.views.IconEditView: a text field with an icon beside it.
package sdk.chat.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class IconEditView extends LinearLayout {
    public final ImageView imageView;
    public final EditText editText;

    public IconEditView(Context context) {
        this(context, null);
    }

    public IconEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        imageView = new ImageView(context);
        editText = new EditText(context);
        addView(imageView);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
