package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class CampaignJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
    }

    private static <T extends Activity> T open(Class<T> screen, String key, String value, String screenType) {
        Intent intent = new Intent().putExtra(key, value).putExtra("screenType", screenType);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Sets the date on the date picker showing and confirms it. */
    private static void pick(int year, int month, int day) {
        Ui.settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static JsonObject product() {
        for (JsonElement e : Ui.backend().coll("Products")) if ("1004".equals(e.getAsJsonObject().get("ProductId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** J20: the coin balance shows the balance and the activity history; a date range narrows it and reset restores it; Redeem opens the offers. */
    @Test
    public void coinBalanceHistoryAndFilter() {
        CoinBalanceActivity screen = open(CoinBalanceActivity.class, "campaignId", "1", "");
        Ui.waitFor(() -> Ui.texts(screen).contains("Workout logged"));
        String shown = Ui.texts(screen);
        assertTrue(shown, shown.contains("120") && shown.contains("+80") && shown.contains("Check-in") && shown.contains("Earn coins for every class you attend"));
        screen.findViewById(R.id.calendarImg).performClick();
        pick(2026, 12, 11);
        pick(2026, 12, 31);
        Ui.waitFor(() -> Ui.texts(screen).contains("You selected 2026-12-11 to 2026-12-31") && !Ui.texts(screen).contains("Check-in"));
        assertTrue(Ui.texts(screen).contains("Workout logged"));
        screen.findViewById(R.id.resetLbl).performClick();
        Ui.waitFor(() -> Ui.texts(screen).contains("Check-in"));
        screen.findViewById(R.id.buyReedemTxt).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(OffersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("campaignId"));
    }

    /** J21: the daily coin status lists the coins earned per activity on the picked day. */
    @Test
    public void dailyCoinStatusOfPickedDay() {
        DailyCoinStatusActivity screen = open(DailyCoinStatusActivity.class, "campaignId", "1", "");
        Ui.waitFor(() -> Ui.texts(screen).contains("December dance streak"));
        screen.findViewById(R.id.calendarImg).performClick();
        pick(2026, 12, 10);
        Ui.waitFor(() -> Ui.texts(screen).contains("2026-12-10"));
        String shown = Ui.texts(screen);
        assertTrue(shown, shown.contains("80 Coins") && shown.contains("Check-in") && shown.contains("Workout logged"));
    }

    /** J22: the leaderboard shows the member's rank and the podium; a podium place opens that member's profile. */
    @Test
    public void leaderboardRankAndPodium() {
        LeaderboardActivity screen = open(LeaderboardActivity.class, "campaignId", "1", "leaderboard");
        Ui.waitFor(() -> Ui.texts(screen).contains("Your Rank is 1"));
        String shown = Ui.texts(screen);
        assertTrue(shown, shown.contains("Asha Rao") && shown.contains("Ravi Menon"));
        screen.findViewById(R.id.secondLinear).performClick();
        assertEquals("102", Ui.nextScreen(screen).getStringExtra("profileUserId"));
    }

    /** J23: the winners screen shows the campaign's winners on the podium. */
    @Test
    public void winnersPodium() {
        LeaderboardActivity screen = open(LeaderboardActivity.class, "campaignId", "1", "winner");
        Ui.waitFor(() -> Ui.texts(screen).contains("Asha Rao"));
        assertTrue(Ui.texts(screen).contains("Ravi Menon"));
        assertFalse(Ui.texts(screen).contains("Your Rank"));
    }

    /** J24: the reward product shows its name, description and price in coins. */
    @Test
    public void productDetails() {
        ProductDetailsActivity screen = open(ProductDetailsActivity.class, "productId", "1004", "");
        Ui.waitFor(() -> Ui.texts(screen).contains("Free class pass"));
        String shown = Ui.texts(screen);
        assertTrue(shown, shown.contains("One drop-in class") && shown.contains("100 Coins"));
    }

    /** J25: redeeming the product with enough coins claims it, spends the coins and says so. */
    @Test
    public void redeemProduct() {
        ProductDetailsActivity screen = open(ProductDetailsActivity.class, "productId", "1004", "");
        Ui.waitFor(() -> Ui.texts(screen).contains("100 Coins"));
        screen.buyPointLayout.performClick();
        Ui.waitFor(() -> Ui.backend().coll("Claims").size() == 1);
        Ui.settle();
        assertTrue(Ui.texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains("Your product claimed successfully."));
        assertEquals("4", product().get("StockCount").getAsString());
        ProductDetailsActivity again = open(ProductDetailsActivity.class, "productId", "1004", "");
        Ui.waitFor(() -> Ui.texts(again).contains("You redeemed this on"));
    }

    /** J25: with fewer coins than the price the product is locked and a tap claims nothing. */
    @Test
    public void notEnoughCoins() {
        product().addProperty("Coins", "500");
        ProductDetailsActivity screen = open(ProductDetailsActivity.class, "productId", "1004", "");
        Ui.waitFor(() -> Ui.texts(screen).contains("Not Enough Coins"));
        screen.buyPointLayout.performClick();
        Ui.settle();
        assertEquals(0, Ui.backend().coll("Claims").size());
    }
}
