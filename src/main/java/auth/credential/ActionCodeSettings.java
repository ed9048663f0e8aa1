/*
 * Holds the settings for an email action code and moves them across a Parcel. writeToParcel writes
 * fields 2 to 5, and ActionCodeSettingsCreator reads the same numbers back through the
 * constructor, which also derives continueUri.
 */
package auth.credential;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public class ActionCodeSettings extends SafeParcelBase
{
	public static final Parcelable.Creator<ActionCodeSettings> CREATOR = new ActionCodeSettingsCreator();
	public String packageName;
	public String continueUrl;
	public boolean canHandleCodeInApp;
	public boolean installIfNotAvailable;


	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The value beginHeader returns must reach finishHeader after every field is written, so
		// any new field goes between these two calls.
		int header = ParcelWriter.beginHeader(dest);
		ParcelWriter.writeString(dest, 2, this.packageName, false);
		ParcelWriter.writeString(dest, 3, this.continueUrl, false);
		ParcelWriter.writeBoolean(dest, 4, this.canHandleCodeInApp);
		ParcelWriter.writeBoolean(dest, 5, this.installIfNotAvailable);
		ParcelWriter.finishHeader(dest, header);
	}

	public ActionCodeSettings(String packageName, String continueUrl, boolean canHandleCodeInApp, boolean installIfNotAvailable)
	{
		this.packageName = packageName;
		this.continueUrl = continueUrl;
		this.canHandleCodeInApp = canHandleCodeInApp;
		this.installIfNotAvailable = installIfNotAvailable;
		// A null or empty continueUrl gives a null continueUri, and any other string goes through
		// Uri.parse; continueUri is never written, so unparceling rebuilds it here.
		this.continueUri = TextUtils.isEmpty(continueUrl) ? null : Uri.parse(continueUrl);
	}

	public Uri continueUri;
}
