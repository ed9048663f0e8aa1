package auth.credentials.picker;

import lib.play.services.core.common.api.Releasable;
import lib.play.services.core.impl.credentials.CredentialsResult;

/**
 * Binds Releasable to CredentialsResult and adds no members.
 */
public class CredentialsApiResult extends Releasable<CredentialsResult> {
}
