/*
 * Forwards providerId and idToken unchanged to IdpCredential and adds no state.
 */
package auth.credential;

public class GenericIdpCredential extends IdpCredential
{

	//INIT
	public GenericIdpCredential(String providerId, String idToken)
	{
		super(providerId, idToken);
	}

}
