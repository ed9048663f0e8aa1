package app.scanner;

import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import w.t.a.b;

public class ScannerPermissionCallback implements b {
    public final ScannerFragment fragment;

    public ScannerPermissionCallback(ScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Calls d() on the controller, as onCreateView does.
        fragment.scannerController.d();
    }

    @Override
    public void a(ArrayList<String> arrayList) {
        // The list overload shows the camera rationale in a snackbar instead.
        AppUtils.showSnackbar(fragment.topLayout, fragment.getString(R.string.permission_camera_rationale), 0);
    }
}
