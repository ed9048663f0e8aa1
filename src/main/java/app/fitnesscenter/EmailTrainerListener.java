/*
 * Opens a chooser of email apps addressed to the trainer shown on the profile screen, and does
 * nothing when the email field is empty or holds "-".
 */
package app.fitnesscenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class EmailTrainerListener implements View.OnClickListener {

    public final TrainerProfileActivity trainerProfileActivity;

    public EmailTrainerListener(TrainerProfileActivity trainerProfileActivity) {
        this.trainerProfileActivity = trainerProfileActivity;
    }

    @Override
    public void onClick(View view) {
        if (!trainerProfileActivity.email.getText().toString().equals("") && !trainerProfileActivity.email.getText().toString().equals("-")) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // A bare mailto: URI with ACTION_SENDTO limits the chooser to mail apps; the address
            // goes in EXTRA_EMAIL, trimmed, as a one-element array.
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{trainerProfileActivity.email.getText().toString().trim()});
            trainerProfileActivity.startActivity(Intent.createChooser(emailIntent, "Send mail"));
        }
    }
}
