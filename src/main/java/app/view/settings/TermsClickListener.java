/*
 * Opens the in-app web view on the privacy-policy URL with a fixed title when the settings terms
 * button is tapped, using the stored fragment both as the intent's context and to start the
 * activity.
 */
package app.view.settings;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

import app.util.Constants;

public class TermsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public TermsClickListener(SettingsFragment settingsFragment) {
        fragment = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ArcWebViewActivity.class);
        intent.putExtra("url", Constants.privacyPolicyUrl);
        intent.putExtra("title", "Terms and Privacy Policy");
        fragment.startActivity(intent);
    }
}
