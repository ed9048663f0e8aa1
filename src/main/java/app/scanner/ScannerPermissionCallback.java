/*
 * Receives the result of the camera permission request made in ScannerFragment.onCreateView. A
 * grant starts the preview; a denial shows a rationale snackbar.
 */
package app.scanner;

import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import com.gun0912.tedpermission.PermissionListener;

public class ScannerPermissionCallback implements PermissionListener {
    public final ScannerFragment fragment;

    public ScannerPermissionCallback(ScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted() {
        // Starts the controller's preview, as onCreateView does.
        fragment.scannerController.startPreview();
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        // The text is a string resource, anchored on topLayout, which onCreateView sets before the
        // permission check.
        AppUtils.showSnackbar(fragment.topLayout, fragment.getString(R.string.permission_camera_rationale), 0);
    }
}
