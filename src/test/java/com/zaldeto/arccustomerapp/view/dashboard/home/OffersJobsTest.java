/*
 * Opens the offers screen for campaign 1 with an Intent and checks the offers list and the title
 * against Products and Claims entries added to the test backend. The optional screenType extra
 * selects the list: with none the campaign's offers show, and with "redeem" the member's claimed
 * ones show.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

/** A campaign's offers screen (OffersActivity, HomeService's offer lists), opened as the coin balance opens it. */
@RunWith(RobolectricTestRunner.class)
public class OffersJobsTest {

    private ActivityController<OffersActivity> controller;

    /** The screen stops, so it no longer takes the next test's events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** A second reward of campaign 1, besides the seeded free class pass. */
    private static void addReward() {
        // Campaign 1 gets a second product priced at 300 coins, so the listing test can expect two
        // rows and find that price among the row texts.
        JsonObject p = new JsonObject();
        p.addProperty("ProductId", "1005");
        p.addProperty("Name", "Studio T-shirt");
        p.addProperty("Type", "Reward");
        p.addProperty("Description", "Cotton tee with the studio logo");
        p.addProperty("Coins", "300");
        p.addProperty("StockCount", "8");
        p.addProperty("CampaignId", "1");
        Ui.backend().coll("Products").add(p);
    }

    private OffersActivity open(String screenType) {
        Ui.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffersActivity.class).putExtra("campaignId", "1");
        // For null the extra is left out entirely rather than put as null, so the plain offers
        // case is a screen started with no screenType at all.
        if (screenType != null) intent.putExtra("screenType", screenType);
        return (controller = Robolectric.buildActivity(OffersActivity.class, intent)).setup().get();
    }

    /** J39: the campaign's rewards list with their coin prices. */
    @Test
    public void listsCampaignOffers() {
        addReward();
        OffersActivity screen = open(null);
        Ui.waitFor(() -> screen.offersRecycler.getAdapter() != null && screen.offersRecycler.getChildCount() == 2);
        String shown = Ui.texts(screen.offersRecycler);
        assertTrue(shown, shown.contains("Free class pass") && shown.contains("Studio T-shirt") && shown.contains("300"));
        assertEquals("Offers", screen.titleText.getText().toString());
    }

    /** J39: "redeem" lists the rewards the member claimed in the campaign; with none, the empty text shows. */
    @Test
    public void listsRedeemedOffers() {
        addReward();
        for (String id : new String[]{"1004", "1005"}) {
            JsonObject claim = new JsonObject();
            // Claim ids are the product id with a leading 9, giving 91004 and 91005; each claim
            // names member 101 and one product.
            claim.addProperty("ClaimId", "9" + id);
            claim.addProperty("CustomerUserId", "101");
            claim.addProperty("ProductId", id);
            Ui.backend().coll("Claims").add(claim);
        }
        OffersActivity screen = open("redeem");
        Ui.waitFor(() -> screen.offersRecycler.getAdapter() != null && screen.offersRecycler.getChildCount() == 2);
        assertEquals("Redeemed", screen.titleText.getText().toString());
        assertTrue(Ui.texts(screen.offersRecycler).contains("Studio T-shirt"));
        // The two entries are removed higher index first. Removing index 0 first would shift the
        // other claim down to index 0, and remove(1) would then point past it.
        Ui.backend().coll("Claims").remove(1);
        Ui.backend().coll("Claims").remove(0);
        // The first screen is closed here because open() overwrites the controller field, and the
        // teardown only closes the screen held last.
        controller.pause().stop().destroy();
        OffersActivity none = open("redeem");
        Ui.waitFor(() -> none.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.offersRecycler.getVisibility());
    }
}
