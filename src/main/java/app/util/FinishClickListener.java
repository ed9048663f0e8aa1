/*
 * Finishes the context as an Activity when clicked. If that throws, for instance because the
 * context is not an Activity, it dismisses AppUtils.activeDialog instead.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class FinishClickListener implements View.OnClickListener
{
	public final Context context;

	public FinishClickListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			((Activity)context).finish();
		}
		catch (Exception ex)
		{
			AppUtils.activeDialog.dismiss();
		}
	}
}
