/*
 * Forwards providerId and secret to SecretCredential and adds no state.
 */
package auth.credential;

public final class ExtendedCredential extends SecretCredential
{

	//INIT
	public ExtendedCredential(String providerId, String secret, String extendedToken)
	{
		super(providerId, secret);
	}

}
