/*
 * Sign-in credential that either wraps a ready Profile or carries the separate values used to
 * build one. getProviderId returns the stored providerId, and copy passes all seven fields to a
 * new instance that shares the same Profile. writeToParcel writes the fields as numbers 1 to 7 for
 * WebSignInCredentialCreator.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.Profile;
import common.parcel.ParcelWriter;

public class WebSignInCredential extends ProviderCredential
{
	//PROPERTY
	public static final Parcelable.Creator<WebSignInCredential> CREATOR = new WebSignInCredentialCreator();
	public final String providerId;
	public final String accessToken;
	public final String secret;
	public final Profile webCredential;
	public final String nonce;
	public final String pendingToken;
	public final String tenantId;


	//GET
	public static WebSignInCredential fromWebCredential(Profile credential)
	{
		// Only webCredential is set on the result, so its getProviderId returns null, while
		// toWebCredential hands the wrapped Profile back.
		ParcelWriter.checkNotNull(credential, "Must specify a non-null webSignInCredential");
		return new WebSignInCredential(null, null, null, credential, null, null, null);
	}

	public static Profile toWebCredential(WebSignInCredential credential, String tenantId)
	{
		ParcelWriter.checkNotNull(credential);
		// A stored Profile is returned as is and the tenantId argument is ignored. Without one, a
		// new Profile gets the caller's tenantId in the sixth position and this credential's own
		// tenantId in the last.
		if (credential.webCredential != null)
		{
			return credential.webCredential;
		}
		else
		{
			return new Profile(credential.accessToken,
					credential.secret,
					credential.providerId,
					credential.pendingToken,
					null,
					tenantId,
					credential.nonce,
					credential.tenantId);
		}
	}

	@Override
	public String getProviderId()
	{
		return this.providerId;
	}

	@Override
	public final AuthCredential copy()
	{
		return new WebSignInCredential(this.providerId,
				this.accessToken,
				this.secret,
				this.webCredential,
				this.nonce,
				this.pendingToken,
				this.tenantId);
	}


	//INIT
	public WebSignInCredential(String providerId, String token, String secret, Profile webCredential, String nonce, String pendingToken, String tenantId)
	{
		// No argument is checked here, so any of the seven fields may be null.
		this.providerId = providerId;
		this.accessToken = token;
		this.secret = secret;
		this.webCredential = webCredential;
		this.nonce = nonce;
		this.pendingToken = pendingToken;
		this.tenantId = tenantId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		int header = ParcelWriter.beginHeader(dest);
		ParcelWriter.writeString(dest, 1, this.providerId, false);
		ParcelWriter.writeString(dest, 2, this.accessToken, false);
		ParcelWriter.writeString(dest, 3, this.secret, false);
		ParcelWriter.writeParcelable(dest, 4, this.webCredential, flags, false);
		ParcelWriter.writeString(dest, 5, this.nonce, false);
		ParcelWriter.writeString(dest, 6, this.pendingToken, false);
		ParcelWriter.writeString(dest, 7, this.tenantId, false);
		ParcelWriter.finishHeader(dest, header);
	}

}
