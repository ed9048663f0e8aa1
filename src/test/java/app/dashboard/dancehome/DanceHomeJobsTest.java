package app.dashboard.dancehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.fitness.torrerex.TorreRexFragment;
import app.util.Preferences;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class DanceHomeJobsTest {
    private AppHomePageActitvity home;
    private View root;

    /** Signs in a member whose studio shows the dance home page (CourseHomePage "1") and opens the home screen. */
    @Before
    public void openDanceHome() {
        Ui.signIn();
        Ui.backend().coll("Customers").get(0).getAsJsonObject().getAsJsonObject("CheckList").addProperty("CourseHomePage", "1");
        home = Robolectric.buildActivity(AppHomePageActitvity.class, new Intent(RuntimeEnvironment.getApplication(), AppHomePageActitvity.class)).setup().get();
        Ui.waitFor(() -> home.homeFragment instanceof DanceHomeFragment && home.homeFragment.getView() != null
                && Ui.texts(home.homeFragment.getView()).contains("Contemporary and street"));
        root = home.homeFragment.getView();
    }

    /** J11: the dance home shows the workshops, the latest releases and the courses by dance category. */
    @Test
    public void danceHomeSections() {
        String shown = Ui.texts(root);
        assertTrue(shown, shown.contains("Bachata weekend workshop") && shown.contains("Salsa foundations") && shown.contains("Latin") && shown.contains("Hip-hop grooves"));
        assertTrue(shown, shown.contains("Meet your trainer"));
    }

    /** J12: an action item naming a tab switches the home screen to that tab. */
    @Test
    public void actionItemOpensTab() {
        Ui.tap(root, "Meet your trainer");
        Ui.waitFor(() -> home.currentFragment instanceof TorreRexFragment);
    }

    /** J13: joining a live session without its own link (confirmed) records the join once and, after the quality pick, starts the video call. */
    @Test
    public void joinLiveSessionInTheApp() {
        View card = Ui.find(root, "Topic: Salsa live");
        while (card.findViewById(R.id.joinNowL) == null) card = (View) card.getParent();
        card.findViewById(R.id.joinNowL).performClick();
        Ui.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Medium") != null);
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Medium");
        Intent call = Ui.nextScreen(home);
        assertEquals("480", call.getStringExtra("videoQuality"));
        Ui.settle();
        assertEquals(1, Ui.backend().coll("SessionJoins").size());
        assertEquals("2001", Ui.backend().coll("SessionJoins").get(0).getAsJsonObject().get("session_ids").getAsString());
    }

    /** J13: a live session with its own meeting link opens that link in a chooser. */
    @Test
    public void joinLiveSessionByLink() {
        View card = Ui.find(root, "Topic: Zumba on the meeting app");
        while (card.findViewById(R.id.joinNowL) == null) card = (View) card.getParent();
        card.findViewById(R.id.joinNowL).performClick();
        Ui.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent chooser = Ui.nextScreen(home);
        assertEquals("https://meet.dancity.example/zumba-live", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    /** J14: the step card offers "Enable"; with Google Fit switched on and the permission held it still does, as the Google Fit stand-in has no signed-in account. */
    @Test
    public void stepCardOffersEnable() {
        assertEquals("Enable", ((TextView) root.findViewById(R.id.stepTxt)).getText().toString());
        Preferences.getInstance().saveBoolean(Preferences.gFitIsOn, true);
        shadowOf(home.getApplication()).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        home.homeFragment.onResume();
        assertEquals("Enable", ((TextView) root.findViewById(R.id.stepTxt)).getText().toString());
    }

    /** J15: the step, hydration and see-all buttons open their screens (workshops with the workshop flag). */
    @Test
    public void navigationTaps() {
        root.findViewById(R.id.workshopSMBtn).performClick();
        Intent next = Ui.nextScreen(home);
        assertEquals(CourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("isWorkshop"));
        root.findViewById(R.id.latestSMBtn).performClick();
        assertEquals("0", Ui.nextScreen(home).getStringExtra("isWorkshop"));
        root.findViewById(R.id.stepCV).performClick();
        assertTrue(Ui.nextScreen(home).getComponent().getClassName().endsWith("StepCountActivity"));
        root.findViewById(R.id.hydrationCV).performClick();
        assertTrue(Ui.nextScreen(home).getComponent().getClassName().endsWith("WaterIntakeActivity"));
        root.findViewById(R.id.userImg).performClick();
        assertEquals("Customer", Ui.nextScreen(home).getStringExtra("profileUserType"));
    }
}
