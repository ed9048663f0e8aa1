package diary.listeners;

import android.widget.Toast;

import com.zaldeto.arccustomerapp.view.dashboard.diary.AddDiaryActivity;

import java.util.ArrayList;

/**
 * Permission callback for the add-diary screen; the no-argument form means granted, the list form
 * means denied.
 */
public class AddDiaryPermissionListener implements w.t.a.b {

    public final AddDiaryActivity activity;

    public AddDiaryPermissionListener(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Set before opening the chooser so the activity already sees the granted flag when it
        // runs.
        activity.permissionGranted = true;
        activity.openMediaChooser();
    }

    @Override
    public void a(ArrayList<String> strings) {
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
    }
}
