// Stand-in for com.miguelcatalan.materialsearchview.MaterialSearchView (MaterialSearchView): a search box laid over
// the toolbar; here a FrameLayout holding an EditText (the tree only binds it).
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MaterialSearchView extends FrameLayout {

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new EditText(context));
        setVisibility(GONE);
    }
}
