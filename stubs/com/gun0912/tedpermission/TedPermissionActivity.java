// Stand-in for com.gun0912.tedpermission.TedPermissionActivity (TedPermission 2.x): a see-through activity that
// requests the permissions and passes the system's answer to the listener; when some are refused and a denied
// message was given, it first shows that message with a close button and a button to the app's settings.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Tapping the settings button reports the refusal at once and never checks again, unlike the
 * library, which waits for the user to come back from settings and then reports the permissions as
 * they stand; no rationale dialog is shown before the request either.
 */
public class TedPermissionActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_DENIED_TITLE = "denied_title";
    static final String EXTRA_DENIED_MESSAGE = "denied_message";
    static final String EXTRA_SETTING_BUTTON_TEXT = "setting_button_text";
    private static final int REQ_CODE_PERMISSION_REQUEST = 10;

    static PermissionListener pendingListener;
    private PermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = pendingListener;
        pendingListener = null;
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        requestPermissions(permissions, REQ_CODE_PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQ_CODE_PERMISSION_REQUEST) {
            return;
        }
        final ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            finishWith(null);
            return;
        }
        CharSequence message = getIntent().getCharSequenceExtra(EXTRA_DENIED_MESSAGE);
        if (TextUtils.isEmpty(message)) {
            finishWith(denied);
            return;
        }
        CharSequence settingText = getIntent().getCharSequenceExtra(EXTRA_SETTING_BUTTON_TEXT);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getIntent().getCharSequenceExtra(EXTRA_DENIED_TITLE))
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("Close", (dialog, which) -> finishWith(denied));
        builder.setPositiveButton(TextUtils.isEmpty(settingText) ? "Setting" : settingText, (dialog, which) -> {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null)));
            finishWith(denied);
        });
        builder.show();
    }

    private void finishWith(ArrayList<String> denied) {
        PermissionListener l = listener;
        listener = null;
        finish();
        if (l != null) {
            if (denied == null) {
                l.onPermissionGranted();
            } else {
                l.onPermissionDenied(denied);
            }
        }
    }
}
