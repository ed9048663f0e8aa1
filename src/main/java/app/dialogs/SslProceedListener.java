/*
 * Positive button of the SSL-error prompt. It tells the SslErrorHandler to go on loading the page
 * despite the certificate error reported to WebClient.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

public class SslProceedListener implements DialogInterface.OnClickListener {

	public final SslErrorHandler handler;

	public SslProceedListener(ArcWebViewActivity.WebClient t, SslErrorHandler handler) {		
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		handler.proceed();
	}

}
