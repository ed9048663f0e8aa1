/*
 * Abstract base with only an empty constructor and no members of its own.
 */
package auth.credential;

public abstract class AuthResultHolder
{

	//EMPTY
	public AuthResultHolder()
	{
	}

}
