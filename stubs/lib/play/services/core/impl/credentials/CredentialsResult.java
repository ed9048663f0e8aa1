// Stands in for Google Play services' credential-request result (reached by the bundled
// auth.credentials.picker.CredentialsApiResult under this name): the Credential a request found.
package lib.play.services.core.impl.credentials;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Result;

public interface CredentialsResult extends Result {
    Credential getCredential();
}
