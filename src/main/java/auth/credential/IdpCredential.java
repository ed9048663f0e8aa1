/*
 * Base for provider credentials. The secret goes to TokenBase, and providerId must pass
 * checkNotEmpty before it is stored.
 */
package auth.credential;

import common.parcel.ParcelWriter;
import core.TokenBase;

public class IdpCredential extends TokenBase
{

	//GET
	public final String providerId;


	//INIT
	public IdpCredential(String providerId, String secret)
	{
		super(secret);

		ParcelWriter.checkNotEmpty(providerId);

		this.providerId = providerId;
	}

}
