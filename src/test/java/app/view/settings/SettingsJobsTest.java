/*
 * Robolectric tests of the settings tab on the home page. open() signs in, builds
 * AppHomePageActitvity and selects the settings item. It then waits until the menu rows and the
 * centre's contact emails have loaded, and throws away any screens that loading started. tapRow()
 * finds a row by its title, clicks it, runs the main looper and returns the next started intent,
 * or null when the row opened no screen. The @After method returns the static layout flag and the
 * centre info to their defaults.
 */
package app.view.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCRulesNoticesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MedicalHistoryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.FeedbackActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.Preferences;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Set by open(); tapRow() and the assertions read launched intents from this activity.
     */
    private AppHomePageActitvity home;

    @After
    public void restoreFlags() {
        // contactUs turns this static flag on, and centre info is cleared, so each test starts
        // with the old layout and no cached centre data.
        AppApplication.useNewSettingsLayout = false;
        AppApplication.fitnessCenterInfo = null;
    }

    /** Opens the "My Account" tab of the home page, as the member does after signing in. */
    private SettingsFragment open() {
        Ui.signIn();
        home = Robolectric.buildActivity(AppHomePageActitvity.class, new Intent(RuntimeEnvironment.getApplication(), AppHomePageActitvity.class)).setup().get();
        Ui.waitFor(() -> home.bottomNavigation.getVisibility() == View.VISIBLE);
        // Selecting the settings item shows the fragment that the activity keeps in its
        // profileFragment field.
        home.bottomNavigation.setSelectedItemId(R.id.settings);
        SettingsFragment settings = (SettingsFragment) home.profileFragment;
        // Both the menu rows and the contact emails must be present, since tests tap rows and read
        // contactEmails[0].
        Ui.waitFor(() -> settings.settingsList != null && settings.settingsList.getChildCount() > 0 && !settings.contactEmails.isEmpty());
        while (shadowOf(home).getNextStartedActivity() != null) ;
        return settings;
    }

    /** Taps the menu row with this label and returns the screen it opens. */
    private Intent tapRow(SettingsFragment settings, String label) {
        for (int i = 0; i < settings.settingsList.getChildCount(); i++) {
            View row = settings.settingsList.getChildAt(i);
            // contentEquals compares the label with the row's CharSequence title without
            // converting either to a String first.
            if (label.contentEquals(((TextView) row.findViewById(R.id.txtTitle)).getText())) {
                // The row's clickable container uses an id from the sdk.chat.ui resources.
                row.findViewById(sdk.chat.ui.R.id.container).performClick();
                // The click's handling is posted to the main looper, so the looper is idled before
                // the started activity is read.
                shadowOf(getMainLooper()).idle();
                // This returns null when the row opens a dialog rather than a screen, as Logout
                // does.
                return shadowOf(home).getNextStartedActivity();
            }
        }
        // The failure message lists every row's text so a missing label is easy to spot.
        throw new AssertionError("no row " + label + " in " + Ui.texts(settings.settingsList));
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** J23: the tab shows the member's name, the version and the flavour's menu; the centre's contacts are cached. */
    @Test
    public void showsProfileAndMenu() {
        SettingsFragment settings = open();
        String shown = Ui.texts(settings.getView());
        // "?" is only a fallback used if no user name is stored.
        assertTrue(shown, shown.contains(Preferences.getInstance().getString(Preferences.userName, "?")));
        assertTrue(shown, shown.contains("Version"));
        String menu = Ui.texts(settings.settingsList);
        for (String row : new String[] {"Notifications", "My Subscriptions", "Medical History", "Contact Us", "Rules", "Notices", "Share this App", "Logout"})
            assertTrue(menu, menu.contains(row + "\n"));
        // The first contact email and phone are cached on the fragment from the centre's data.
        assertEquals("hello@dancity.example", settings.contactEmails.get(0));
        assertEquals("08012345678", settings.contactPhones.get(0));
    }

    /** J24: tapping the profile card opens the member's own community profile. */
    @Test
    public void profileCardOpensOwnProfile() {
        SettingsFragment settings = open();
        settings.profileCard.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CommunityProfileActivity.class.getName(), target(next));
        // "101" is the signed-in member's id, which makes this the member's own profile.
        assertEquals("101", next.getStringExtra("profileUserId"));
        assertEquals("Customer", next.getStringExtra("profileUserType"));
    }

    /** J25: each menu row opens its screen. */
    @Test
    public void menuRowsOpenTheirScreens() {
        SettingsFragment settings = open();
        assertEquals(NotificationsActivity.class.getName(), target(tapRow(settings, "Notifications")));
        Intent subs = tapRow(settings, "My Subscriptions");
        assertEquals(UserSubscriptionsActivity.class.getName(), target(subs));
        assertEquals("Settings", subs.getStringExtra("from"));
        assertEquals(MedicalHistoryActivity.class.getName(), target(tapRow(settings, "Medical History")));
        Intent rules = tapRow(settings, "Rules");
        assertEquals(FCRulesNoticesActivity.class.getName(), target(rules));
        assertEquals("RULES", rules.getStringExtra("type"));
        assertEquals("NOTICES", tapRow(settings, "Notices").getStringExtra("type"));
        Intent trainer = tapRow(settings, "View My Trainer");
        assertEquals(TrainerProfileActivity.class.getName(), target(trainer));
        assertEquals(AppApplication.defaultTrainerId, trainer.getStringExtra("TrainerId"));
        assertEquals(FeedbackActivity.class.getName(), target(tapRow(settings, "Feedback or Complaints")));
    }

    /** J26: "Contact Us" opens the contact screen (old layout) or a mail to the centre (new layout). */
    @Test
    public void contactUs() {
        SettingsFragment settings = open();
        assertEquals(ContactActivity.class.getName(), target(tapRow(settings, "Contact Us")));
        // The menu was built under the old layout, so after the flag changes buildMenu() runs
        // again and the Contact Us row picks up the new behaviour.
        AppApplication.useNewSettingsLayout = true;
        settings.buildMenu();
        Ui.settle();
        Intent chooser = tapRow(settings, "Contact Us");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertEquals("hello@dancity.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** J27: share sends the app's message with its link; review opens the store page. */
    @Test
    public void shareAndReview() {
        SettingsFragment settings = open();
        // The share row starts a chooser, and the actual ACTION_SEND intent is read from its
        // EXTRA_INTENT extra.
        Intent share = tapRow(settings, "Share this App").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(home.getString(R.string.app_name)) && text.contains("http"));
        Intent review = tapRow(settings, "Review this App");
        // The review row opens the market URI for this app's own package name.
        assertEquals("market://details?id=" + home.getPackageName(), review.getDataString());
    }

    /** J28: the terms link is hidden while the flavour has no privacy policy; its listener opens the policy page. */
    @Test
    public void termsLink() {
        SettingsFragment settings = open();
        // The empty PrivacyPolicy string is the condition under which the terms link is hidden.
        assertEquals("", home.getString(R.string.PrivacyPolicy));
        assertEquals(View.GONE, settings.termsButton.getVisibility());
        // performClick still runs the listener while the view is GONE, which lets the test check
        // where the link would lead.
        settings.termsButton.performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(ArcWebViewActivity.class.getName(), target(web));
        assertEquals("Terms and Privacy Policy", web.getStringExtra("title"));
    }

    /** J29: logging out (confirmed) clears the session and opens sign-in; "NO" keeps the member in. */
    @Test
    public void logout() {
        SettingsFragment settings = open();
        // Logout opens a confirmation dialog instead of a screen, so no intent is started.
        assertEquals(null, tapRow(settings, "Logout"));
        AlertDialog confirm = Ui.dialog(home, "Are you sure?");
        assertEquals("Are you sure?", shadowOf(confirm).getMessage().toString());
        // Pressing the negative button must leave the logged-in preference set to true.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(Preferences.getInstance().getBoolean(Preferences.userLoggedIn, false));
        tapRow(settings, "Logout");
        // Confirming clears the logged-in flag, opens sign-in with isSignIn true and finishes the
        // home page.
        Ui.dialog(home, "Are you sure?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(Preferences.getInstance().getBoolean(Preferences.userLoggedIn, false));
        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertEquals(ArcSignIn.class.getName(), target(signIn));
        assertTrue(signIn.getBooleanExtra("isSignIn", false));
        assertTrue(home.isFinishing());
    }
}
