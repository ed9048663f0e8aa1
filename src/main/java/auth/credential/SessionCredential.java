/*
 * Forwards providerId and sessionId unchanged to IdpCredential and adds no state.
 */
package auth.credential;

public final class SessionCredential extends IdpCredential
{

	//INIT
	public SessionCredential(String providerId, String sessionId)
	{
		super(providerId, sessionId);
	}

}
