// Stands in for Firebase Auth's MultiFactorInfo: one enrolled second factor, held by the bundled
// auth.credential.MultiFactorCredential (no member of it is used there).
package auth.credential;

import common.internal.safeparcel.SafeParcelBase;

public abstract class MultiFactorInfo extends SafeParcelBase {
}
