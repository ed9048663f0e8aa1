/*
 * Reacts to the outcome of a TedPermission request on the profile-completion screen. When
 * permission is granted, it hands the activity to PermissionGrantedHandler. When it is denied, it
 * shows a "Permission denied!" snackbar on the activity's main container.
 */
package app.member.dashboard;

import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;

import java.util.ArrayList;

import com.gun0912.tedpermission.PermissionListener;
import app.shared.support.PermissionGrantedHandler;
import app.util.AppUtils;

public class PermissionCallback implements PermissionListener {

    public final CompleteProfileActivity activity;

    public PermissionCallback(CompleteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        PermissionGrantedHandler.handle(activity);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        AppUtils.showSnackbar(activity.mainContainer, "Permission denied!", 0);
    }

}
