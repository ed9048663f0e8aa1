/*
 * Passes providerId and secret unchanged to IdpCredential and adds no state of its own.
 */
package auth.credential;

public class CodeCredential extends IdpCredential
{

	//INIT
	public CodeCredential(String providerId, String secret)
	{
		super(providerId, secret);
	}

}
