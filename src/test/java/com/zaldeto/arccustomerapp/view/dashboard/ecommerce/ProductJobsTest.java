/*
 * Drives the store's product grid and product details screens under Robolectric, and checks three
 * things: text on screen, the next intent started, and rows left in the backend's Cart collection
 * or in Preferences. Each test signs in and sets the payment flags. It then builds a screen
 * through list() or details(), which wait until the seeded products show, so every test starts
 * from loaded data. Bottom sheets and dialogs open asynchronously, so sheet() and confirm() settle
 * the UI before reaching them. The payment flags are static fields shared across tests, and
 * paymentsOffRefusesAddToCart overrides them after setup.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.ecommerce.sheet.PincodeSheet;
import app.ecommerce.sheet.VariantSheet;
import app.util.Preferences;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
        // What the home screen sets from the member's check list (payments on, cash allowed).
        AppApplication.isPaymentEnabled = true;
        // Setting both flags on every run means no test relies on what an earlier test left in
        // these static fields.
        AppApplication.isEcommerceCashPaymentAllowed = true;
    }

    /** J4: a store's product grid lists its products, a search narrows it, a tap opens the product. */
    @Test
    public void productGridSearchesAndOpensDetails() {
        CommerceProductListActivity screen = list();
        // Store 1's grid must not list this product at all.
        assertFalse(Ui.texts(screen).contains("Protein smoothie"));
        screen.searchInput.setText("bottle");
        // After the "bottle" search only the bottle row should remain, so the wait needs both the
        // sneakers gone and the bottle present.
        Ui.waitFor(() -> !Ui.texts(screen).contains("Dance sneakers") && Ui.texts(screen).contains("Studio water bottle"));
        // With the grid narrowed to the bottle, child 0 is that product, so the opened details
        // must carry id 1002.
        screen.productList.getChildAt(0).findViewById(R.id.container).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(CommerceProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("productId"));
        screen.cartLayout.performClick();
        assertEquals(CartProductListingActivity.class.getName(), Ui.nextScreen(screen).getComponent().getClassName());
    }

    /** J5: setting the delivery pincode asks first, then saves it, clears the cart and shows "Pincode - X". */
    @Test
    public void pincodeSheetSavesPincodeAndClearsCart() {
        // A cart row is seeded so that clearing the cart can be observed later.
        Ui.backend().coll("Cart").add(cartRow());
        CommerceProductListActivity screen = list();
        screen.changePincodeText.performClick();
        PincodeSheet sheet = sheet(screen, PincodeSheet.class);
        sheet.pincodeInput.setText("560034");
        sheet.btnSubmit.performClick();
        // Presses the positive button of the warning the submit raised; the pincode is only saved
        // after this.
        confirm();
        Ui.waitFor(() -> Ui.texts(screen).contains("Pincode - 560034"));
        // The pincode is stored under productCartPincode in Preferences, and the cart is emptied
        // as well.
        assertEquals("560034", Preferences.getInstance().getString(Preferences.productCartPincode, ""));
        Ui.waitFor(() -> Ui.backend().coll("Cart").isEmpty());
    }

    /** J6: product details show name, category, discounted and old price, stock, variant, store and descriptions. */
    @Test
    public void productDetailsShowTheProduct() {
        CommerceProductDetailsActivity screen = details();
        String shown = Ui.texts(screen);
        // Rs. 2249 is the discounted price and Rs. 2499 the old one; both must be on screen
        // together with the colour and size of variant 1011.
        for (String s : new String[]{"Footwear", "Rs. 2249", "Rs. 2499", "Black", "UK 6", "Store Name - Dancity Shop", "Split-sole sneakers", "Suede split sole"})
            assertTrue(s + " in " + shown, shown.contains(s));
    }

    /** J7: picking a colour and then a size from the variant sheets reloads the details of that variant. */
    @Test
    public void variantSheetsReloadTheChosenVariant() {
        CommerceProductDetailsActivity screen = details();
        screen.firstVariantText.performClick();
        VariantSheet colours = sheet(screen, VariantSheet.class);
        // The colour sheet offers two options; picking index 1 switches to White, which is shown
        // as out of stock.
        assertEquals(2, colours.rvVariant.getChildCount());
        colours.rvVariant.getChildAt(1).findViewById(R.id.container).performClick();
        Ui.waitFor(() -> Ui.texts(screen).contains("White"));
        assertTrue(Ui.texts(screen).contains("Out of Stock"));
        screen.firstVariantText.performClick();
        (sheet(screen, VariantSheet.class)).rvVariant.getChildAt(0).findViewById(R.id.container).performClick();
        // The test goes back to Black before opening the size sheet, so the size chosen next
        // resolves within the Black variants.
        Ui.waitFor(() -> Ui.texts(screen).contains("Black"));
        screen.secondVariantText.performClick();
        VariantSheet sizes = sheet(screen, VariantSheet.class);
        assertEquals(2, sizes.rvVariant.getChildCount());
        sizes.rvVariant.getChildAt(1).findViewById(R.id.container).performClick();
        Ui.waitFor(() -> Ui.texts(screen).contains("UK 7"));
        // Black with the second size, UK 7, is variant 1012; the screen opened on 1011 (Black, UK
        // 6).
        assertEquals("1012", screen.productVariantId);
    }

    /** J8, J9: a typed pincode is checked after the cart-clear warning; then Add Cart stores the item and opens the cart. */
    @Test
    public void checkPincodeThenAddToCart() {
        CommerceProductDetailsActivity screen = details();
        screen.addCartButton.performClick();
        // Add Cart before any delivery check shows a dialog instead of adding the item.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        screen.pinCodeInput.setText("999999");
        screen.changeDeliveryText.performClick();
        confirm();
        // Pincode 999999 is confirmed but is not deliverable, so the negative message shows.
        Ui.waitFor(() -> Ui.texts(screen).contains("Delivery not available on this pincode"));
        screen.pinCodeInput.setText("560001");
        screen.changeDeliveryText.performClick();
        confirm();
        // Waiting on the deliveryAvailable field as well as the text ensures the screen's own
        // state has changed before Add Cart is tried again.
        Ui.waitFor(() -> screen.deliveryAvailable && Ui.texts(screen).contains("Delivery available on this pincode"));
        screen.addCartButton.performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(CartProductListingActivity.class.getName(), next.getComponent().getClassName());
        JsonObject row = Ui.backend().coll("Cart").get(0).getAsJsonObject();
        assertEquals("1001", row.get("ProductId").getAsString());
        // The stored row takes its product and variant ids from the intent details() built, with
        // quantity 1.
        assertEquals("1011", row.get("ProductVariantId").getAsString());
        assertEquals("1", row.get("Quantity").getAsString());
    }

    /** J9: with payments off the product can't be added, and nothing reaches the cart. */
    @Test
    public void paymentsOffRefusesAddToCart() {
        // This overrides the values set in signIn for this test only; both flags must be off for
        // the refusal.
        AppApplication.isPaymentEnabled = false;
        AppApplication.isEcommerceCashPaymentAllowed = false;
        CommerceProductDetailsActivity screen = details();
        screen.addCartButton.performClick();
        assertTrue(Ui.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("Contact your fitness center"));
        // The refusal dialog must not leave any cart row behind.
        assertTrue(Ui.backend().coll("Cart").isEmpty());
    }

    /**
     * One cart row for product 1002, quantity 2 at 499, owned by customer 101. All values are
     * strings, the same form the other tests read rows back as.
     */
    static JsonObject cartRow() {
        JsonObject c = new JsonObject();
        c.addProperty("CartId", "1900");
        c.addProperty("CustomerUserId", "101");
        c.addProperty("ProductId", "1002");
        c.addProperty("ProductName", "Studio water bottle");
        c.addProperty("Price", "499");
        c.addProperty("Quantity", "2");
        c.addProperty("StockQuantity", "30");
        return c;
    }

    static void confirm() {
        // The UI is settled first so the dialog raised by the last click is the latest one;
        // settling after the press lets the positive button's work finish.
        Ui.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
    }

    /** The newest sheet of that type the screen shows. */
    static <T extends Fragment> T sheet(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        // Sheets are added through fragment transactions, so pending work is run before the
        // fragment list is read.
        Ui.settle();
        List<Fragment> all = screen.getSupportFragmentManager().getFragments();
        // The scan runs from the end so the newest match wins, for example when a VariantSheet is
        // opened a second time.
        for (int i = all.size() - 1; i >= 0; i--) if (type.isInstance(all.get(i))) return type.cast(all.get(i));
        throw new AssertionError("no " + type.getSimpleName() + " in " + all);
    }

    private static CommerceProductListActivity list() {
        // Store 1's product list; the wait below needs both seeded products before the test acts.
        CommerceProductListActivity screen = Robolectric.buildActivity(CommerceProductListActivity.class, new Intent().putExtra("storeId", "1")).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Studio water bottle") && Ui.texts(screen).contains("Dance sneakers"));
        return screen;
    }

    private static CommerceProductDetailsActivity details() {
        // Opens product 1001 on variant 1011, the Black UK 6 sneakers of store 1.
        CommerceProductDetailsActivity screen = Robolectric.buildActivity(CommerceProductDetailsActivity.class,
            new Intent().putExtra("storeId", "1").putExtra("productId", "1001").putExtra("productVariantId", "1011")).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Dance sneakers"));
        return screen;
    }
}
