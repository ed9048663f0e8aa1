package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.fitnesscenter.batchslots.SlotSheetFragment;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class TrainerProfileJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
        // What the home screen sets from the member's check list.
        AppApplication.canCallTrainer = true;
        AppApplication.canWhatsAppTrainer = true;
    }

    /** J22: the profile shows age/gender, message, experience, specialisation, timings, contacts and the offer card. */
    @Test
    public void profileShowsTheTrainer() {
        TrainerProfileActivity screen = open();
        String shown = Ui.texts(screen);
        for (String s : new String[]{"34 Yrs Male", "Dance is cardio you enjoy", "8 Years", "Salsa, Bachata", "7 am - 11 am", "kiran@dancity.example", "9811122233", "First PT session free", "BROWSE"})
            assertTrue(s + " in " + shown, shown.contains(s));
    }

    /** J23: a member rates the trainer; the rating is stored and the reloaded profile counts it. */
    @Test
    public void rateTrainer() {
        TrainerProfileActivity screen = open();
        screen.addRatingBtn.performClick();
        screen.ratingBar.setRating(4);
        screen.submitRatingBtn.performClick();
        Ui.waitFor(() -> Ui.texts(screen).contains("1 Customer has rated this trainer"));
        JsonObject rating = Ui.backend().coll("TrainerRatings").get(0).getAsJsonObject();
        assertEquals("4.0", rating.get("Rating").getAsString());
        assertEquals("201", rating.get("TrainerId").getAsString());
    }

    /** J24: claiming the offer stores the claim, shows the server's message, and the offer is gone after reload. */
    @Test
    public void claimOffer() {
        TrainerProfileActivity screen = open();
        screen.offerButton.performClick();
        Ui.waitFor(() -> Ui.backend().coll("OfferClaims").size() == 1);
        assertEquals("11", Ui.backend().coll("OfferClaims").get(0).getAsJsonObject().get("OfferId").getAsString());
        Ui.settle();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertTrue(!screen.offerCard.isShown());
    }

    /** J25: "BROWSE" lists the trainer's batches with free seats; joining one opens the memberships for that batch. */
    @Test
    public void browsePtBatches() {
        TrainerProfileActivity screen = open();
        screen.buyMembershipCard.performClick();
        Ui.settle();
        List<Fragment> all = screen.getSupportFragmentManager().getFragments();
        SlotSheetFragment slots = (SlotSheetFragment) all.get(all.size() - 1);
        assertEquals(1, slots.slotList.getChildCount());
        slots.slotList.getChildAt(0).findViewById(R.id.container).performClick();
        Ui.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(FCMembershipsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1701", next.getStringExtra("batchId"));
    }

    /** J26: call dials the trainer, WhatsApp opens the send URL, e-mail opens a chooser, testimonials open the trainer's list. */
    @Test
    public void contactTrainer() {
        TrainerProfileActivity screen = open();
        screen.callBtn.performClick();
        assertEquals("tel:9811122233", Ui.nextScreen(screen).getDataString());
        screen.whatsAppBtn.performClick();
        assertEquals("https://api.whatsapp.com/send?phone=+919811122233", Ui.nextScreen(screen).getDataString());
        screen.email.performClick();
        assertEquals(Intent.ACTION_CHOOSER, Ui.nextScreen(screen).getAction());
        screen.testimonialsBtn.performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(ClientTestimonials.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("trainerId"));
    }

    private static TrainerProfileActivity open() {
        Intent fromList = new Intent().putExtra("TrainerId", "201").putExtra("Name", "Kiran Das").putExtra("Image", "");
        TrainerProfileActivity screen = Robolectric.buildActivity(TrainerProfileActivity.class, fromList).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Salsa, Bachata"));
        return screen;
    }
}
