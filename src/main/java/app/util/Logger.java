package app.util;

import android.util.Log;

/**
 * Logs only when debugEnabled is true; it is a boxed Boolean, so calling any method before it is
 * set throws NullPointerException.
 */
public abstract class Logger
{
	/*enables logging*/
	public static Boolean debugEnabled;

	/**
	 * @desc used to log errors*/
	public static void logError(String errMsg)
	{
		if (debugEnabled)
		{
			Log.e("FITNESS CLIENT:", errMsg);
		}

	}

	/**
	 * @desc used to log the debug data*/
	public static void logDebug(String debugData)
	{
		if (debugEnabled)
		{
			Log.d("FITNESS CLIENT:", debugData);
		}
	}

	/**
	 * @desc used to log severe failures*/
	public static void logWarning(String warningData)
	{
		if (debugEnabled)
		{
			// Log.wtf may end the process on some debug configurations.
			Log.wtf("FITNESS CLIENT:", warningData);
		}
	}
}
