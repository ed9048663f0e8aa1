/*
 * Reports the result of a TedPermission request back to AddDiaryActivity.
 */
package diary.listeners;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.zaldeto.arccustomerapp.view.dashboard.diary.AddDiaryActivity;

import java.util.ArrayList;

/**
 * Permission callback for the add-diary screen: granted opens the media chooser, denied shows a
 * toast.
 */
public class AddDiaryPermissionListener implements PermissionListener {

    public final AddDiaryActivity activity;

    public AddDiaryPermissionListener(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // The activity's flag is set before the chooser opens, so the activity can see that
        // permission was granted.
        activity.permissionGranted = true;
        activity.openMediaChooser();
    }

    @Override
    public void onPermissionDenied(ArrayList<String> strings) {
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
    }
}
