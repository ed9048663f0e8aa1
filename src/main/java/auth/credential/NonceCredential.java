/*
 * Forwards providerId and nonce unchanged to IdpCredential and adds no state.
 */
package auth.credential;

public final class NonceCredential extends IdpCredential
{

	//INIT
	public NonceCredential(String providerId, String nonce)
	{
		super(providerId, nonce);
	}

}
