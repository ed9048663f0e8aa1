// Stands in for Google Play services' com.google.android.gms.auth.api.credentials.CredentialPickerConfig:
// how the credential/hint picker looks. Parcelled field by field; read back by the tree's
// auth.credentials.picker.CredentialPickerConfigCreator.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credentials.picker.CredentialPickerConfigCreator;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class CredentialPickerConfig extends SafeParcelBase {
    public static final Parcelable.Creator<CredentialPickerConfig> CREATOR = new CredentialPickerConfigCreator();

    private final int version;
    private final boolean showAddAccountButton;
    private final boolean showCancelButton;
    private final boolean forNewAccount;
    private final int prompt;

    public CredentialPickerConfig(int version, boolean showAddAccountButton, boolean showCancelButton, boolean forNewAccount, int prompt) {
        // The flag and the prompt are stored independently; the Play services class derives one
        // from the other depending on the version.
        this.version = version;
        this.showAddAccountButton = showAddAccountButton;
        this.showCancelButton = showCancelButton;
        this.forNewAccount = forNewAccount;
        this.prompt = prompt;
    }

    public boolean shouldShowAddAccountButton() {
        return showAddAccountButton;
    }

    public boolean shouldShowCancelButton() {
        return showCancelButton;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeBoolean(out, 1, showAddAccountButton);
        ParcelWriter.writeBoolean(out, 2, showCancelButton);
        ParcelWriter.writeBoolean(out, 3, forNewAccount);
        ParcelWriter.writeInt(out, 4, prompt);
        ParcelWriter.writeInt(out, 1000, version);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
