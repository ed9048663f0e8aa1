/*
 * Passes verificationCode and smsCode to IdpCredential, so verificationCode fills the providerId
 * slot.
 */
package auth.credential;

public final class PendingPhoneCredential extends IdpCredential
{

	//GET
	public AuthCredential credential;
	public String verificationCode;


	//INIT
	public PendingPhoneCredential(String verificationCode, String smsCode)
	{
		super(verificationCode, smsCode);
	}

}
