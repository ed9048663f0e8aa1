package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class TrainersListJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /** J21: without a filter the grid shows every trainer. */
    @Test
    public void allTrainers() {
        TrainersListActivity screen = Robolectric.buildActivity(TrainersListActivity.class).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Kiran Das") && Ui.texts(screen).contains("Nisha Paul"));
    }

    /** J20, J21: a service category (filter ids and type as ServiceCategoryClickListener hands them over) shows only its trainers. */
    @Test
    public void serviceFilterNarrowsTheGrid() {
        Intent fromServices = new Intent().putExtra("type", "Offline").putExtra("filterValue", "2,5,76,67").putExtra("filterId", "Yoga");
        TrainersListActivity screen = Robolectric.buildActivity(TrainersListActivity.class, fromServices).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Nisha Paul"));
        assertFalse(Ui.texts(screen).contains("Kiran Das"));
    }

    /** J21: a filter no trainer matches shows the empty text. */
    @Test
    public void noMatchShowsEmptyText() {
        TrainersListActivity screen = Robolectric.buildActivity(TrainersListActivity.class, new Intent().putExtra("filterValue", "191")).setup().get();
        Ui.waitFor(() -> screen.emptyText.isShown());
        assertTrue(!Ui.texts(screen).contains("Kiran Das"));
    }
}
