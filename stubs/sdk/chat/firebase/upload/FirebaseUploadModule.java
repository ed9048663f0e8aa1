// Stands in for Chat SDK v5's sdk.chat.firebase.upload.FirebaseUploadModule: file uploads to
// Firebase storage. Plain: it takes part in the module list only (the app sends no files).
package sdk.chat.firebase.upload;

import sdk.chat.core.module.Module;

public class FirebaseUploadModule implements Module {
    private static final FirebaseUploadModule SHARED = new FirebaseUploadModule();

    public static FirebaseUploadModule shared() {
        return SHARED;
    }

    @Override
    public String getName() {
        return "FirebaseUploadModule";
    }
}
