/*
 * Acts on the contact picked in a chooser dialog. If the dialog came from the call button, the
 * entry is dialled. Otherwise the same entry is used as an email address in a mail chooser.
 */
package app.dashboard.home.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.hnw.dancity.R;

public class PhoneDialogClickListener implements DialogInterface.OnClickListener {
    
    public final int selectedId;
    public final HomeFragment fragment;
    public final String[] contacts;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i;
        if (((selectedId) == R.id.callFAB)) {
            // which is the tapped item's index, so it selects straight from contacts. ACTION_DIAL
            // only fills in the dialer and does not place the call.
            String uri4 = "tel:" + contacts[which];
            i = new Intent(Intent.ACTION_DIAL, Uri.parse(uri4));
            fragment.startActivity(i);
        } else {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));//only email apps should handle this
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{contacts[which]});
            // The subject is "From: " followed by the app_name string resource.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "From: " + fragment.getResources().getString(com.razorpay.R.string.app_name));
            i = Intent.createChooser(emailIntent, "Send mail");
            fragment.startActivity(i);
        }
    }
    
    public PhoneDialogClickListener(HomeFragment fragment, int selectedId, String[] contacts) {
        this.fragment = fragment;
        this.selectedId = selectedId;
        this.contacts = contacts;
    }
}
