/*
 * Negative button of an SSL-error prompt raised by ArcWebViewActivity.WebClient. It cancels the
 * pending load through the SslErrorHandler and then finishes the owning activity.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

public class SslCancelListener implements DialogInterface.OnClickListener {
	public final ArcWebViewActivity.WebClient owner;
	public final SslErrorHandler handler;
	public SslCancelListener(ArcWebViewActivity.WebClient t, SslErrorHandler handler) {
		this.owner = t;
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// The handler is resolved before the activity closes, so the WebView is not left waiting
		// for an answer.
		handler.cancel();
		owner.activity.finish();
	}

}
