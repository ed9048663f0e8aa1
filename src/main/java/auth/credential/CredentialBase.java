/*
 * Abstract base with only an empty public constructor and no members.
 */
package auth.credential;

public abstract class CredentialBase
{

	//EMPTY
	public CredentialBase()
	{
	}

}
