// Stand-in for com.jaredrummler.materialspinner.MaterialSpinner (MaterialSpinner): a TextView that shows the chosen
// item of a drop-down list; here the view only (the tree only binds it).
package com.jaredrummler.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MaterialSpinner extends TextView {

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
