package app.dashboard.home.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

/** The shop-area cards on home: membership categories (SubscriptionCategoryAdapter) and transformation promos (PromoAdapter). */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsJobsTest {

    private ActivityController<AppHomePageActitvity> controller;
    private AppHomePageActitvity screen;

    /** The screen stops, so it no longer takes the next test's events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private HomeFragment openHome() {
        Ui.signIn();
        screen = (controller = Robolectric.buildActivity(AppHomePageActitvity.class)).setup().get();
        HomeFragment[] home = new HomeFragment[1];
        Ui.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof HomeFragment) home[0] = (HomeFragment) f;
            return home[0] != null && home[0].homeData != null && home[0].membershipRecycler.getChildCount() == 2;
        });
        Ui.settle();
        while (Shadows.shadowOf(screen).getNextStartedActivity() != null) {
            // screens opened while loading are not what the tests tap for
        }
        return home[0];
    }

    private static void tapCategory(HomeFragment home, int position) {
        home.membershipRecycler.getChildAt(position).findViewById(sdk.chat.ui.R.id.container).performClick();
    }

    /** J45: a membership category whose link names a screen opens that screen through the deep link. */
    @Test
    public void categoryDeepLinkOpensItsScreen() {
        JsonObject category = Ui.backend().coll("MembershipCategories").get(0).getAsJsonObject();
        category.addProperty("Link", "CONTACT");
        HomeFragment home = openHome();
        tapCategory(home, 0);
        Intent next = Ui.nextScreen(screen);
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CONTACT", next.getStringExtra("Link"));
    }

    /** J45: once home learns the child form is still owed, a category tap asks "Please submit the form" and Ok opens the form. */
    @Test
    public void categoryAsksForTheChildFormFirst() {
        HomeFragment home = openHome();
        Ui.backend().coll("Customers").get(0).getAsJsonObject().addProperty("IsChildFormFilled", "0");
        home.onRefresh();
        Intent form = Ui.nextScreen(screen);
        assertEquals(AddChildFormActivity.class.getName(), form.getComponent().getClassName());
        tapCategory(home, 1);
        AlertDialog ask = Ui.dialog(screen, "Please submit the form");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AddChildFormActivity.class.getName(), Ui.nextScreen(screen).getComponent().getClassName());
    }

    /** J46: the transformation card lists both stories; a story with a web link opens it in the app's web view. */
    @Test
    public void promoCardOpensItsLink() {
        HomeFragment home = openHome();
        Ui.waitFor(() -> home.transformationRecycler.getChildCount() == 2);
        assertEquals(View.VISIBLE, home.transformationLayout.getVisibility());
        String shown = Ui.texts(home.transformationRecycler);
        assertTrue(shown, shown.contains("Lost 6 kg in 3 months") && shown.contains("First competition podium"));
        Ui.tap(home.transformationRecycler, "First competition podium");
        Intent web = Ui.nextScreen(screen);
        assertEquals(ArcWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/stories/arjun", web.getStringExtra("url"));
    }
}
