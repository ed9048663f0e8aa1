/*
 * Rebuilds a TwitterAuthCredential from a Parcel, reading field 1 as the token and field 2 as the
 * secret and skipping any other field number.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class TwitterAuthCredentialCreator implements Parcelable.Creator
{

	//INIT
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelWriter.validateHeader(parcel);
		String idToken = null;
		String secret = null;

		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			switch (65535 & header)
			{
				case 1:
					idToken = ParcelWriter.readString(parcel, header);
					break;
				case 2:
					secret = ParcelWriter.readString(parcel, header);
					break;
				default:
					ParcelWriter.skipField(parcel, header);
			}
		}

		ParcelWriter.ensureAtEnd(parcel, end);
		// A missing field leaves its value null, which then reaches the constructor's
		// checkNotEmpty calls.
		return new TwitterAuthCredential(idToken, secret);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new TwitterAuthCredential[size];
	}

}
