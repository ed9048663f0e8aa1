/*
 * Credentials options created only through CredentialPickerBuilder; the constructor hands the
 * builder to CredentialsOptions and ignores apiOptions.
 */
package auth.credentials.picker;

import com.google.android.gms.auth.api.credentials.CredentialsOptions;

public final class CredentialPickerImpl extends CredentialsOptions {
    /**
     * Created once when the class loads; the cast holds because build() returns a
     * CredentialPickerImpl.
     */
    public static final CredentialPickerImpl defaultInstance = (CredentialPickerImpl) new CredentialPickerBuilder().build();

    public CredentialPickerImpl(CredentialPickerBuilder credentialPickerBuilder, ApiOptions apiOptions) {
        super(credentialPickerBuilder);
    }
}
