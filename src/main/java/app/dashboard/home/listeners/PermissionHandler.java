/*
 * Reacts to the camera permission result for the QR scanner. Granting starts the scanner preview.
 * Denial shows the camera rationale text in a snackbar on the scanner's top layout.
 */
package app.dashboard.home.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import com.gun0912.tedpermission.PermissionListener;

public class PermissionHandler implements PermissionListener {
    
    public final QRScanner scanner;
    
    @Override
    public void onPermissionGranted() {
        scanner.scannerView.startPreview();
    }
    
    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        AppUtils.showSnackbar(scanner.topLayout, scanner.getString(R.string.permission_camera_rationale), 0);
    }
    
    public PermissionHandler(QRScanner scanner) {
        this.scanner = scanner;
    }
}
