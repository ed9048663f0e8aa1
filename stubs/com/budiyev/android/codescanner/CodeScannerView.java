// Stand-in for com.budiyev.android.codescanner.CodeScannerView (code-scanner 2.x): the camera preview area with its
// frame; shows no camera picture here.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
