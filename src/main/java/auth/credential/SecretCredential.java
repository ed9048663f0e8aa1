/*
 * Forwards providerId and generatedToken unchanged to IdpCredential; ExtendedCredential builds on
 * it.
 */
package auth.credential;

public class SecretCredential extends IdpCredential
{

	//INIT
	public SecretCredential(String providerId, String generatedToken)
	{
		super(providerId, generatedToken);
	}

}
