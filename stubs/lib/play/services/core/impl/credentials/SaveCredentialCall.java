// Stands in for Google Play services' internal "save credential" call (the bundled
// auth.credentials.picker.CredentialsClient reaches it under this name). Saving a credential needs
// Google's Smart Lock service, which can't be had here: the call completes with API_UNAVAILABLE.
package lib.play.services.core.impl.credentials;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public class SaveCredentialCall extends BaseImplementation.ApiMethodImpl<Status> {
    public static final int API_UNAVAILABLE = 17;

    private final Credential credential;

    public SaveCredentialCall(GoogleApiClient client, Credential credential) {
        super(client);
        this.credential = credential;
    }

    @Override
    public void doExecute(GoogleApiClient client) {
        setResult(new Status(API_UNAVAILABLE, "Credentials API is not available"));
    }
}
