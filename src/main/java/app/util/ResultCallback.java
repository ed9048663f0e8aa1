/*
 * Callback that receives an outcome as an integer status together with a response string.
 */
package app.util;

public interface ResultCallback
{
	void onResult(int status, String response);
}
