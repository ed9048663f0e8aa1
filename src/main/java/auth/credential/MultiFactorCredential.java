/*
 * Passes sessionInfo and secret to IdpCredential, so sessionInfo fills the providerId slot, and
 * keeps multiFactorInfo as given.
 */
package auth.credential;

public class MultiFactorCredential extends IdpCredential
{

	//GET
	public MultiFactorInfo multiFactorInfo;


	//INIT
	public MultiFactorCredential(String sessionInfo, String secret, MultiFactorInfo multiFactorInfo)
	{
		super(sessionInfo, secret);

		this.multiFactorInfo = multiFactorInfo;
	}

}
