package app.dashboard.home.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import w.t.a.b;

public class PermissionHandler implements b {
    
    public final QRScanner scanner;
    
    @Override
    public void a() {
        scanner.scannerView.d();
    }
    
    @Override
    public void a(ArrayList<String> deniedPermissions) {
        AppUtils.showToast(scanner.topLayout, scanner.getString(R.string.permission_camera_rationale), 0);
    }
    
    public PermissionHandler(QRScanner scanner) {
        this.scanner = scanner;
    }
}
