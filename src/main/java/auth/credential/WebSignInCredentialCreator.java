/*
 * Rebuilds a WebSignInCredential from a Parcel, reading fields 1 to 7 in the numbering
 * writeToParcel uses and passing them to the constructor.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.Profile;
import common.parcel.ParcelWriter;

public final class WebSignInCredentialCreator implements Parcelable.Creator
{

	//INIT
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelWriter.validateHeader(parcel);
		String providerId = null;
		String accessToken = null;
		String secret = null;
		Profile webCredential = null;
		String nonce = null;
		String pendingToken = null;
		String tenantId = null;

		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			// Unknown field numbers are skipped so the loop can still advance to end.
			switch (65535 & header)
			{
				case 1:
					providerId = ParcelWriter.readString(parcel, header);
					break;
				case 2:
					accessToken = ParcelWriter.readString(parcel, header);
					break;
				case 3:
					secret = ParcelWriter.readString(parcel, header);
					break;
				case 4:
					// Field 4 is a nested parcelable, read through Profile.CREATOR rather than as
					// a string.
					webCredential = ParcelWriter.readParcelable(parcel, header, Profile.CREATOR);
					break;
				case 5:
					nonce = ParcelWriter.readString(parcel, header);
					break;
				case 6:
					pendingToken = ParcelWriter.readString(parcel, header);
					break;
				case 7:
					tenantId = ParcelWriter.readString(parcel, header);
					break;
				default:
					ParcelWriter.skipField(parcel, header);
			}
		}

		ParcelWriter.ensureAtEnd(parcel, end);
		// Absent fields stay null and the constructor accepts nulls. So a parcel holding only
		// field 4 yields a credential that just wraps a Profile, the same shape fromWebCredential
		// makes.
		return new WebSignInCredential(providerId, accessToken, secret, webCredential, nonce, pendingToken, tenantId);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new WebSignInCredential[size];
	}

}
