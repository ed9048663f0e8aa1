/*
 * Forwards providerId and idTokenString unchanged to IdpCredential and adds no state.
 */
package auth.credential;

public final class TokenCredential extends IdpCredential
{

	//INIT
	public TokenCredential(String providerId, String idTokenString)
	{
		super(providerId, idTokenString);
	}

}
