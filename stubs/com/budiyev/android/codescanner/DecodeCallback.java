// Stand-in for com.budiyev.android.codescanner.DecodeCallback (code-scanner 2.x): told of each decoded code.
// Needs com.google.zxing:core (Maven Central) on the classpath.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {

    void onDecoded(Result result);
}
