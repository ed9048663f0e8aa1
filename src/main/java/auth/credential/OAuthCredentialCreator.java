/*
 * Rebuilds an AccountLink from a Parcel. Field numbers 1 to 10 are read into locals and passed to
 * the AccountLink constructor in that order, and any unknown number is skipped.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class OAuthCredentialCreator implements Parcelable.Creator
{

	//INIT
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelWriter.validateHeader(parcel);
		String token = null;
		String secret = null;
		String extra = null;
		String pin = null;
		boolean isDiscoverable = false;
		String appId = null;
		boolean isApproved = false;
		String issuedAt = null;
		// Fields absent from the parcel keep these defaults. For example, a parcel carrying only
		// field 1 produces an AccountLink with token set, the other strings null, both flags false
		// and validity 0.
		int validity = 0;
		String expirationDate = null;

		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			switch (65535 & header)
			{
				case 1:
					token = ParcelWriter.readString(parcel, header);
					break;
				case 2:
					secret = ParcelWriter.readString(parcel, header);
					break;
				case 3:
					extra = ParcelWriter.readString(parcel, header);
					break;
				case 4:
					pin = ParcelWriter.readString(parcel, header);
					break;
				case 5:
					isDiscoverable = ParcelWriter.readBoolean(parcel, header);
					break;
				case 6:
					appId = ParcelWriter.readString(parcel, header);
					break;
				case 7:
					isApproved = ParcelWriter.readBoolean(parcel, header);
					break;
				case 8:
					issuedAt = ParcelWriter.readString(parcel, header);
					break;
				case 9:
					// Field 9 is the only one read as an int; fields 5 and 7 are booleans and all
					// the others are strings.
					validity = ParcelWriter.readInt(parcel, header);
					break;
				case 10:
					expirationDate = ParcelWriter.readString(parcel, header);
					break;
				default:
					ParcelWriter.skipField(parcel, header);
			}
		}

		ParcelWriter.ensureAtEnd(parcel, end);
		return new AccountLink(token, secret, extra, pin, isDiscoverable, appId, isApproved, issuedAt, validity, expirationDate);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new AccountLink[size];
	}

}
