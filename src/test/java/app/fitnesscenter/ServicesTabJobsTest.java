package app.fitnesscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.Ui;

/** The "Services" tab, which only the com.example.partnerthree build puts in the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTabJobsTest {

    /** J20: the Services tab shows the ten service category cards; Yoga (the first) opens the trainers of its service ids, Offline (the last) the offline ones. */
    @Test
    public void serviceCategoryOpensItsTrainers() {
        Ui.signIn();
        AppApplication.packageName = "com.example.partnerthree"; // the build that shows the tab (the application sets it again per test)
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();
        Ui.waitFor(() -> home.bottomNavigation.getVisibility() == View.VISIBLE && home.bottomNavigation.getMenu().findItem(R.id.services) != null);
        home.bottomNavigation.setSelectedItemId(R.id.services);
        Ui.settle();
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // screens the home tab opened while loading
        }
        ServicesTabFragment services = (ServicesTabFragment) home.currentFragment;
        assertTrue(services.isVisible());
        Ui.waitFor(() -> services.recyclerView.getChildCount() == 10); // icon cards: the icon carries the name
        services.recyclerView.getChildAt(0).performClick();
        Intent yoga = Ui.nextScreen(home);
        assertEquals(TrainersListActivity.class.getName(), yoga.getComponent().getClassName());
        assertEquals("2,5,76,67", yoga.getStringExtra("filterValue"));
        assertNull(yoga.getStringExtra("type"));
        services.recyclerView.getChildAt(9).performClick();
        assertEquals("Offline", Ui.nextScreen(home).getStringExtra("type"));
    }
}
