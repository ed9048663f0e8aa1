// Stand-in for com.ortiz.touchview.TouchImageView (TouchImageView): an ImageView the user may zoom; here a plain
// ImageView.
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
