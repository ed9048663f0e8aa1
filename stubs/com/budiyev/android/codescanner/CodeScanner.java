// Stand-in for com.budiyev.android.codescanner.CodeScanner (code-scanner 2.x). The camera is a device: this plain
// stand-in keeps the preview state and the decode callback and never decodes anything.
package com.budiyev.android.codescanner;

import android.content.Context;

public final class CodeScanner {

    private final Context context;
    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.scannerView = view;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    public void releaseResources() {
        previewActive = false;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }
}
