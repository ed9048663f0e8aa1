/*
 * Opens the phone dialer prefilled with the number in the trainer profile's phone field, reading
 * the field's text at the moment of the click.
 */
package app.fitnesscenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class CallClickListener implements View.OnClickListener {
    public final TrainerProfileActivity activity;

    public CallClickListener(TrainerProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dialing is skipped when the field is empty or holds just "-"; the number is trimmed only
        // when the tel: URI is built.
        if (!activity.phone.getText().toString().equals("") && !activity.phone.getText().toString().equals("-")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phone.getText().toString().trim()));
            activity.startActivity(intent);
        }
    }
}
