/*
 * Checks the store list and store info screens under Robolectric by reading their text and the
 * intents they start. Both open() and the list test wait for seeded store names before acting, so
 * clicks land on loaded rows. The contact test goes through the phone picker dialog, a mail
 * chooser and a social link in turn, reading each started intent as it goes.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.hnw.dancity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /** J1: the store list shows both stores; a card opens its products, "view info" its store info. */
    @Test
    public void storeListOpensProductsAndInfo() {
        StoreListingActivity screen = Robolectric.buildActivity(StoreListingActivity.class).setup().get();
        // Waiting for the second store's name ensures the whole list has loaded, not just the
        // first card.
        Ui.waitFor(() -> Ui.texts(screen).contains("Studio Café"));
        assertTrue(Ui.texts(screen).contains("Dancity Shop"));
        // Card 0 is Dancity Shop, so its products open with storeId 1.
        screen.storeRecycler.getChildAt(0).findViewById(R.id.card_store_list).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(CommerceProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("storeId"));
        // "view info" on card 1 opens store 2's info rather than its products.
        screen.storeRecycler.getChildAt(1).findViewById(R.id.lblViewInfo).performClick();
        next = Ui.nextScreen(screen);
        assertEquals(StoreInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("storeId"));
    }

    /** J2: store info shows name, tagline, description, address, both numbers, e-mail and the social links. */
    @Test
    public void storeInfoShowsItsSections() {
        StoreInfoActivity screen = open("1");
        String shown = Ui.texts(screen);
        // Both phone numbers share one text view, one per line.
        for (String s : new String[]{"Gear for dancers", "Shoes, bottles and gear", "Address : 12 MG Road", "08012345679\n0802223333", "shop@dancity.example", "Instagram", "Facebook"})
            assertTrue(s + " in " + shown, shown.contains(s));
    }

    /** J3: call lists both numbers and dials the chosen one; mail opens a chooser; a social link opens its URL. */
    @Test
    public void contactStoreByPhoneMailAndLink() {
        StoreInfoActivity screen = open("1");
        screen.callLayout.performClick();
        AlertDialog numbers = ShadowAlertDialog.getLatestAlertDialog();
        // The number picker is a list dialog; its ListView gives access to the two entries.
        ListView list = (ListView) org.robolectric.Shadows.shadowOf(numbers).getView();
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 picks the second number, so the dial intent must carry tel:0802223333.
        list.performItemClick(null, 1, 1);
        Intent dial = Ui.nextScreen(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0802223333", dial.getDataString());
        screen.mailLayout.performClick();
        Intent mail = Ui.nextScreen(screen);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the store's e-mail is read
        // from there.
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("shop@dancity.example", sendTo.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        screen.socialLinksRecycler.getChildAt(0).findViewById(R.id.container).performClick();
        assertEquals("https://instagram.example/dancityshop", Ui.nextScreen(screen).getDataString());
    }

    /** J2: an unknown store leaves the RETRY path (no sections shown). */
    @Test
    public void unknownStoreShowsNoSections() {
        StoreInfoActivity screen = Robolectric.buildActivity(StoreInfoActivity.class, new Intent().putExtra("storeId", "99")).setup().get();
        // Nothing is expected to appear, so a single settle is used in place of a wait that would
        // never be met.
        Ui.settle();
        assertTrue(Ui.texts(screen), !Ui.texts(screen).contains("Dancity Shop"));
    }

    private static StoreInfoActivity open(String storeId) {
        // The wait on the store name means every section has loaded before a test reads it.
        StoreInfoActivity screen = Robolectric.buildActivity(StoreInfoActivity.class, new Intent().putExtra("storeId", storeId)).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Dancity Shop"));
        return screen;
    }
}
