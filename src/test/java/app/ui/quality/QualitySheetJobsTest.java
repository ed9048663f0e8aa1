/*
 * A Robolectric test that opens the home page and takes its home tab. It sets a room name on that
 * tab, shows the quality sheet on the tab's child fragment manager and taps "Medium". It then
 * checks that the started call intent carries the quality "480" and the room name.
 */
package app.ui.quality;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dashboard.home.listeners.HomeFragment;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class QualitySheetJobsTest {

    /** J23: on the home tab the quality sheet lists High/Medium/Low; picking Medium starts the live call at 480. */
    @Test
    public void pickQualityStartsCall() {
        Ui.signIn();
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();
        Ui.waitFor(() -> home.bottomNavigation.getVisibility() == View.VISIBLE);
        HomeFragment tab = (HomeFragment) home.homeFragment;
        // The room name is set before the sheet is shown, because the call intent is expected to
        // carry it.
        tab.roomName = "room-1601";
        QualitySheetFragment.newInstance().show(tab.getChildFragmentManager(), "");
        // Showing a dialog fragment is posted to the main looper, so the looper is idled before
        // the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's decor view is the root used both for reading texts and for finding the
        // "Medium" label to tap.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String texts = Ui.texts(sheet);
        assertEquals(true, texts.contains("High") && texts.contains("Medium") && texts.contains("Low"));
        Ui.tap(sheet, "Medium");
        // The tap's work is also posted to the main looper, so the looper is idled again before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals("480", call.getStringExtra("videoQuality"));
        assertEquals("room-1601", call.getStringExtra("roomName"));
    }
}
