/*
 * Restarts the camera preview when the scanner view is tapped, using the fragment's shared
 * scannerController.
 */
package app.scanner;

import android.view.View;

public class ScannerClickListener implements View.OnClickListener {
    public final ScannerFragment fragment;

    public ScannerClickListener(ScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.scannerController.startPreview();
    }
}
