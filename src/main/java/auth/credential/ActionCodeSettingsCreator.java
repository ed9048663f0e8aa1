/*
 * Rebuilds an ActionCodeSettings from a Parcel by walking field headers up to the end offset from
 * validateHeader and matching each field number to the ones writeToParcel uses.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class ActionCodeSettingsCreator implements Parcelable.Creator
{

	//INIT
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelWriter.validateHeader(parcel);
		String packageName = null;
		String continueUrl = null;
		boolean canHandleCodeInApp = false;
		boolean installIfNotAvailable = false;

		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			// The low 16 bits of a header pick the field, so a header whose low bits are 4 sets
			// canHandleCodeInApp. Unknown numbers are skipped so the loop still advances to end.
			switch (65535 & header)
			{
				case 2:
					packageName = ParcelWriter.readString(parcel, header);
					break;
				case 3:
					continueUrl = ParcelWriter.readString(parcel, header);
					break;
				case 4:
					canHandleCodeInApp = ParcelWriter.readBoolean(parcel, header);
					break;
				case 5:
					installIfNotAvailable = ParcelWriter.readBoolean(parcel, header);
					break;
				default:
					ParcelWriter.skipField(parcel, header);
			}
		}

		ParcelWriter.ensureAtEnd(parcel, end);
		return new ActionCodeSettings(packageName, continueUrl, canHandleCodeInApp, installIfNotAvailable);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new ActionCodeSettings[size];
	}

}
