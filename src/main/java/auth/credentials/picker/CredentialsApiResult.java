/*
 * Response typed to CredentialsResult, adding no members of its own.
 */
package auth.credentials.picker;

import com.google.android.gms.common.api.Response;
import lib.play.services.core.impl.credentials.CredentialsResult;

public class CredentialsApiResult extends Response<CredentialsResult> {
}
