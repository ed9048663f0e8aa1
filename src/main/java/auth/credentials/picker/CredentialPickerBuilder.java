package auth.credentials.picker;

import lib.play.services.core.auth.credentials.CredentialsOptions;
import lib.play.services.core.auth.credentials.CredentialsOptionsBuilder;

/**
 * build always yields a CredentialPickerImpl and passes no ApiOptions.
 */
public final class CredentialPickerBuilder extends CredentialsOptionsBuilder {
    @Override
    public final CredentialsOptions build() {
        return new CredentialPickerImpl(this, null);
    }
}
