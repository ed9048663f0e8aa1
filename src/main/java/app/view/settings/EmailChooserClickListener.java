package app.view.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zaldeto.arccustomerapp.view.dashboard.settings.FeedbackActivity;

/**
 * Handles a pick in the email list dialog; i indexes the same array the dialog showed.
 */
public class EmailChooserClickListener implements DialogInterface.OnClickListener {
    public final FeedbackActivity.EmailClickListener parentListener;
    public final String[] emails;

    public EmailChooserClickListener(FeedbackActivity.EmailClickListener parentListener, String[] emails) {
        this.parentListener = parentListener;
        this.emails = emails;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Builds a mailto: SENDTO intent for the chosen address and keeps it in the activity's
        // emailIntent field before opening the chooser.
        parentListener.activity.emailIntent = new Intent(Intent.ACTION_SENDTO);
        parentListener.activity.emailIntent.setData(Uri.parse("mailto:"));
        parentListener.activity.emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emails[i]});
        parentListener.activity.startActivity(Intent.createChooser(parentListener.activity.emailIntent, "Send mail"));
    }
}
