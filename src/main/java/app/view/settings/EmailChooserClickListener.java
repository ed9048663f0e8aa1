/*
 * Handles a pick in the contact email dialog that SettingsItemClickListener shows when there is
 * more than one address. The clicked index i selects from the same array used for the dialog
 * items, so index 1 sends to the second listed address. The mail chooser starts through the
 * adapter's context.
 */
package app.view.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class EmailChooserClickListener implements DialogInterface.OnClickListener {
    public final SettingsItemClickListener parentListener;
    public final String[] emails;

    public EmailChooserClickListener(SettingsItemClickListener parentListener, String[] emails) {
        this.parentListener = parentListener;
        this.emails = emails;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Builds a mailto: SENDTO intent for the chosen address before opening the chooser.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emails[i]});
        parentListener.adapter.context.startActivity(Intent.createChooser(emailIntent, "Send mail"));
    }
}
