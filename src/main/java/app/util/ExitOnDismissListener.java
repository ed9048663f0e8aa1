/*
 * Ends the whole process when the dialog it is attached to is dismissed, however the dismissal
 * happens.
 */
package app.util;

import android.content.DialogInterface;

public final class ExitOnDismissListener implements DialogInterface.OnDismissListener
{
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		System.exit(0);
	}
}
