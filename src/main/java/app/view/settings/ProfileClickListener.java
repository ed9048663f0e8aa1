/*
 * Opens CommunityProfileActivity for the stored user. The id comes from Preferences under
 * Preferences.userId, with an empty default when nothing is stored, and the profile type extra is
 * always "Customer".
 */
package app.view.settings;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

import app.util.Preferences;

public class ProfileClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ProfileClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), CommunityProfileActivity.class);
        intent.putExtra("profileUserId", Preferences.getInstance().getString(Preferences.userId, ""));
        intent.putExtra("profileUserType", "Customer");
        fragment.startActivity(intent);
    }
}
