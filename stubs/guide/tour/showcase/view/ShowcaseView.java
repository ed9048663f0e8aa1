// Stands in for a showcase (guided-tour tip) view library: build() makes a tip that show() adds
// over the activity's content as a banner with the title, and reset()/a touch (dismissOnTouch)
// removes it.
package guide.tour.showcase.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ShowcaseView extends TextView {

    private final Builder builder;

    private ShowcaseView(Builder builder) {
        super(builder.activity);
        this.builder = builder;
        setText(builder.title);
        setTextColor(builder.textColor);
        setBackgroundColor(builder.backgroundColor);
        setPadding(32, 32, 32, 32);
        if (builder.dismissOnTouch) {
            setOnClickListener(v -> reset());
        }
    }

    public void show() {
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.gravity == Gravity.BOTTOM ? Gravity.BOTTOM : Gravity.TOP);
        content.addView(this, params);
    }

    public void reset() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        final Activity activity;
        public View targetView;
        public String title;
        public int gravity;
        public boolean dismissOnTouch;
        public boolean showArrow;
        public int highlightColor;
        public int backgroundColor;
        public int textColor;
        public boolean autoDismiss;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public ShowcaseView build() {
            return new ShowcaseView(this);
        }
    }
}
