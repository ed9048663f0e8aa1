/*
 * Opens a link either in an in-app WebView or, for a PDF, in an external viewer picked from a
 * chooser. onCreate decides which before any layout is set: the PDF path finishes the activity at
 * once, so views are bound only on the web path. WebClient holds the activity so it can build its
 * certificate dialog on it.
 */
package com.zaldeto.arccustomerapp.view.dashboard.general;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hnw.dancity.R;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.SslCancelListener;
import app.dialogs.SslProceedListener;

/******************************** Web View Screen ******************************/

/**
 * Shows the page given by the "url" extra, under the "title" extra if any. A link whose
 * "contentType" is a PDF is handed to a PDF viewer instead of the web view.
 */
public class ArcWebViewActivity extends AppCompatActivity implements View.OnClickListener {

    public WebView webView;
    public TextView titleText;
    public ImageButton backButton;

    /**
     * Keeps page loads in this screen and asks before going on past a certificate error.
     */
    public static class WebClient extends WebViewClient {
        /**
         * Used as the dialog's context. The listeners receive this client and the handler, so the
         * user's choice answers the pending load.
         */
        public final ArcWebViewActivity activity;

        public WebClient(ArcWebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // With setCancelable(false) the dialog closes only through one of its two buttons, so
            // the handler is answered by one of the listeners.
            new AlertDialog.Builder(activity)
                    .setTitle("Security warning")
                    .setMessage("The certificate of this page is not trusted. Do you want to continue?")
                    .setPositiveButton("Continue", new SslProceedListener(this, handler))
                    .setNegativeButton("Cancel", new SslCancelListener(this, handler))
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String contentType = getIntent().getStringExtra("contentType");

        // Only an exact "application/pdf" content type takes this path. A PDF with no url falls
        // through to the web path, which then loads nothing.
        if ("application/pdf".equals(contentType) && url != null) {
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(Uri.parse(url), "application/pdf");
            startActivity(Intent.createChooser(pdfIntent, "Open PDF"));
            // finish and return come before setContentView, so no views are bound and only the
            // chooser is left on screen.
            finish();
            return;
        }

        setContentView(R.layout.activity_arc_web_view);
        webView = (WebView) findViewById(R.id.webView);
        titleText = (TextView) findViewById(R.id.titleTxt);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        titleText.setText(title != null ? title : "");

        webView.getSettings().setJavaScriptEnabled(true);
        // Pages load through WebClient, so certificate errors reach its dialog.
        webView.setWebViewClient(new WebClient(this));
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener, so any click closes the screen.
        finish();
    }
}
