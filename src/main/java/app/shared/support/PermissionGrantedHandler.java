package app.shared.support;

import com.theartofdev.edmodo.cropper.CropImage;
import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;

/**
 * Runs once the profile screen has its storage and camera permissions: opens the image picker,
 * whose result comes back to CompleteProfileActivity under its PICK_IMAGE request (200).
 */
public class PermissionGrantedHandler {

    public static void handle(CompleteProfileActivity activity) {
        CropImage.startPickImageActivity(activity);
    }
}
