/*
 * Builder whose build() makes a CredentialPickerImpl from this builder, passing null for the
 * ignored ApiOptions argument.
 */
package auth.credentials.picker;

import com.google.android.gms.auth.api.credentials.CredentialsOptions;

public final class CredentialPickerBuilder extends CredentialsOptions.Builder {
    @Override
    public final CredentialsOptions build() {
        return new CredentialPickerImpl(this, null);
    }
}
