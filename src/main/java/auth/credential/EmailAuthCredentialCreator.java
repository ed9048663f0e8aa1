/*
 * Rebuilds an EmailAuthCredential from a Parcel by reading fields 1 to 5 as writeToParcel numbers
 * them, then calling the constructor.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class EmailAuthCredentialCreator implements Parcelable.Creator
{

	//INIT
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelWriter.validateHeader(parcel);
		String email = null;
		String password = null;
		String emailLink = null;
		String tenantId = null;
		boolean forceSameDevice = false;

		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			// Only the low 16 bits of the header select the field, and any other number is
			// skipped.
			switch (65535 & header)
			{
				case 1:
					email = ParcelWriter.readString(parcel, header);
					break;
				case 2:
					password = ParcelWriter.readString(parcel, header);
					break;
				case 3:
					emailLink = ParcelWriter.readString(parcel, header);
					break;
				case 4:
					tenantId = ParcelWriter.readString(parcel, header);
					break;
				case 5:
					forceSameDevice = ParcelWriter.readBoolean(parcel, header);
					break;
				default:
					ParcelWriter.skipField(parcel, header);
			}
		}

		ParcelWriter.ensureAtEnd(parcel, end);
		// Fields missing from the parcel stay null or false, so a parcel with neither password nor
		// emailLink makes this call throw IllegalArgumentException.
		return new EmailAuthCredential(email, password, emailLink, tenantId, forceSameDevice);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new EmailAuthCredential[size];
	}

}
