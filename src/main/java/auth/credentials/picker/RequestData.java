/*
 * Parcelable request settings: writeToParcel writes each field under a numbered id, and
 * RequestDataCreator reads the same ids back through the constructor. The constructor fills a
 * missing picker or hint config with a default and, for versions below 3, replaces the id token
 * settings.
 */
package auth.credentials.picker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

import common.internal.safeparcel.SafeParcelBase;

import common.parcel.ParcelWriter;

public final class RequestData extends SafeParcelBase {
    /**
     * Decoding goes through RequestDataCreator, whose ids must match the ones writeToParcel uses
     * below.
     */
    public static final Parcelable.Creator<RequestData> CREATOR = new RequestDataCreator();
    public final String[] accountTypes;
    public final CredentialPickerConfig credentialPickerConfig;
    public final CredentialPickerConfig hintPickerConfig;
    public final String idTokenNonce;
    public final boolean supportsPasswordLogin;
    public final boolean supportsIdTokens;
    public final String serverClientId;
    public final boolean forceAccountSelection;
    public final int version;

    public RequestData(int version, boolean supportsPasswordLogin, String[] accountTypes, CredentialPickerConfig credentialPickerConfig, CredentialPickerConfig hintPickerConfig, boolean supportsIdTokens, String serverClientId, String idTokenNonce, boolean forceAccountSelection) {
        this.version = version;
        this.supportsPasswordLogin = supportsPasswordLogin;
        // accountTypes is required, and a parcel without field 2 reaches this check with null.
        ParcelWriter.checkNotNull(accountTypes);
        this.accountTypes = accountTypes;
        // The default is version 2, no add-account button, cancel button shown, not for a new
        // account and prompt 1, in CredentialPickerConfigCreator's argument order.
        this.credentialPickerConfig = credentialPickerConfig == null ? new CredentialPickerConfig(2, false, true, false, 1) : credentialPickerConfig;
        this.hintPickerConfig = hintPickerConfig == null ? new CredentialPickerConfig(2, false, true, false, 1) : hintPickerConfig;
        // Versions before 3 carry no id token settings, so fixed defaults are used
        if (version < 3) {
            // For example, version 2 with supportsIdTokens false and a server client id still
            // stores true, null and null.
            this.supportsIdTokens = true;
            this.serverClientId = null;
            this.idTokenNonce = null;
        } else {
            this.supportsIdTokens = supportsIdTokens;
            this.serverClientId = serverClientId;
            this.idTokenNonce = idTokenNonce;
        }
        this.forceAccountSelection = forceAccountSelection;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is handed to endObject after the last field is written.
        int headerPosition = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.supportsPasswordLogin);
        ParcelWriter.writeStringArray(parcel, 2, this.accountTypes, false);
        ParcelWriter.writeParcelable(parcel, 3, this.credentialPickerConfig, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, this.hintPickerConfig, flags, false);
        ParcelWriter.writeBoolean(parcel, 5, this.supportsIdTokens);
        ParcelWriter.writeString(parcel, 6, this.serverClientId, false);
        ParcelWriter.writeString(parcel, 7, this.idTokenNonce, false);
        ParcelWriter.writeBoolean(parcel, 8, this.forceAccountSelection);
        // Version goes under id 1000, the id RequestDataCreator reads into its version.
        ParcelWriter.writeInt(parcel, 1000, this.version);
        ParcelWriter.endObject(parcel, headerPosition);
    }
}
