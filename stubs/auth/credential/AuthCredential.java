// Stands in for Firebase Auth's AuthCredential, the base of the bundled Firebase-Auth credential
// classes in auth/credential/: a parcelable credential of one sign-in provider that can copy itself.
package auth.credential;

import common.internal.safeparcel.SafeParcelBase;

public abstract class AuthCredential extends SafeParcelBase implements ProviderInfo {

    @Override
    public abstract String getProviderId();

    /** A fresh credential with the same values. */
    public abstract AuthCredential copy();
}
