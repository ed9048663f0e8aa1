package com.zaldeto.arccustomerapp.view.newMember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

/** The action menu of the new-member page (MenuAdapter / MenuClickListener). */
@RunWith(RobolectricTestRunner.class)
public class NewMemberMenuJobsTest {

    private ActivityController<NewMemberActivity> controller;

    /** The screen stops, so it no longer takes the next test's events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** J34: the menu rows open their screens: contact and the plans (as from sign-up). */
    @Test
    public void menuRowsOpenScreens() {
        Ui.backend().coll("Customers").get(0).getAsJsonObject().getAsJsonObject("CheckList").addProperty("IsSubscribed", "0");
        Ui.signIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMemberActivity.class)
                .putExtra("from", "signup").putExtra("isFromSignUp", true).putExtra("showMembershipBtn", true)
                .putExtra("isPersonalized", "0").putExtra("isAccepted", "1");
        NewMemberActivity page = (controller = Robolectric.buildActivity(NewMemberActivity.class, intent)).setup().get();
        Ui.waitFor(() -> Ui.find(page.featuresRecyclerView, "Talk to us") != null);
        while (shadowOf(page).getNextStartedActivity() != null) { }
        View menu = page.featuresRecyclerView;
        Ui.tap(menu, "Talk to us");
        assertTrue(Ui.nextScreen(page).getComponent().getClassName().endsWith("ContactActivity"));
        Ui.tap(menu, "Book a trial");
        Intent plans = Ui.nextScreen(page);
        assertTrue(plans.getComponent().getClassName().endsWith("SubscriptionCategoryActivity"));
        assertEquals("signup", plans.getStringExtra("from"));
    }
}
