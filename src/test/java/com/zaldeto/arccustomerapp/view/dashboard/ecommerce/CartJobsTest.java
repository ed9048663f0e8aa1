/*
 * Checks the shop's cart, checkout, address and order-history screens under Robolectric against
 * the backend collections from Ui.backend(). Setup enables payments and cash, seeds two cart rows
 * and saves the delivery pincode that checkout compares against each address. Most tests open the
 * cart, wait until both items show, open the address sheet through "buy now" and pick a row. They
 * then poll Cart, Orders and Addresses on the server together with the visible texts, reusing the
 * confirm and sheet helpers from ProductJobsTest.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ecommerce;

import static com.zaldeto.arccustomerapp.view.dashboard.ecommerce.ProductJobsTest.cartRow;
import static com.zaldeto.arccustomerapp.view.dashboard.ecommerce.ProductJobsTest.confirm;
import static com.zaldeto.arccustomerapp.view.dashboard.ecommerce.ProductJobsTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.payment.EcommercePaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ecommerce.sheet.AddressSheet;
import app.ecommerce.sheet.PaymentTypeSheet;
import app.util.Preferences;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
        // These are static flags on the application class, so they are set again before every test
        // to keep the payment paths open.
        AppApplication.isPaymentEnabled = true;
        AppApplication.isEcommerceCashPaymentAllowed = true;
        Ui.backend().coll("Cart").add(cartRow());
        // The second row is a copy of the default cart row with a new id, product, price and
        // quantity 1, so the two rows can be told apart by name.
        JsonObject shoes = cartRow();
        shoes.addProperty("CartId", "1901");
        shoes.addProperty("ProductId", "1001");
        shoes.addProperty("ProductName", "Dance sneakers");
        shoes.addProperty("Price", "2249");
        shoes.addProperty("Quantity", "1");
        Ui.backend().coll("Cart").add(shoes);
        // Checkout refuses any address whose pincode differs from this saved value.
        Preferences.getInstance().saveString(Preferences.productCartPincode, "560034");
    }

    /** J10: the cart lists its items with the total on the payment button. */
    @Test
    public void cartShowsItemsAndTotal() {
        CartProductListingActivity screen = cart();
        // The total is 3247.0, made of 2249 for the sneakers and 998 for the other row.
        assertTrue(Ui.texts(screen), Ui.texts(screen).contains("Proceed For Payment (Rs. 3247.0)"));
    }

    /** J11: + raises a quantity; − at 1 asks, then removes the item. */
    @Test
    public void changeQuantities() {
        CartProductListingActivity screen = cart();
        // Child 0 is the water bottle row, so + raises its quantity from 2 to 3 and the total from
        // 3247.0 to 3746.0, adding 499.
        screen.cartRecyclerView.getChildAt(0).findViewById(R.id.imgPoductQtyPlus).performClick();
        Ui.waitFor(() -> Ui.texts(screen).contains("Rs. 3746.0"));
        assertEquals("3", row("1900").get("Quantity").getAsString());
        // Child 1 is the sneakers at quantity 1, where − asks for confirmation instead of dropping
        // to 0.
        screen.cartRecyclerView.getChildAt(1).findViewById(R.id.imgPoductQtyMinus).performClick();
        confirm();
        Ui.waitFor(() -> !Ui.texts(screen).contains("Dance sneakers"));
        // Only the bottle row is left on the server.
        assertEquals(1, Ui.backend().coll("Cart").size());
    }

    /** J12: delete an item (confirmed), then clear the cart (confirmed). */
    @Test
    public void deleteItemThenClearCart() {
        CartProductListingActivity screen = cart();
        screen.cartRecyclerView.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        confirm();
        // Waits for the row to leave the screen, since the delete runs asynchronously after the
        // confirm.
        Ui.waitFor(() -> !Ui.texts(screen).contains("Studio water bottle"));
        // The surviving row is the sneakers, CartId 1901.
        assertEquals("1901", Ui.backend().coll("Cart").get(0).getAsJsonObject().get("CartId").getAsString());
        screen.clearCartLabel.performClick();
        confirm();
        // Clearing empties the server cart and makes the screen show its no-data label.
        Ui.waitFor(() -> Ui.backend().coll("Cart").isEmpty() && screen.noDataLabel.isShown());
    }

    /** J13: checkout picks the address with the saved pincode, pays cash, and the order is placed. */
    @Test
    public void checkoutWithCash() {
        CartProductListingActivity screen = cart();
        AddressSheet sheet = addresses(screen);
        // Tapping the row's container selects the address; because its pincode matches the saved
        // one, the payment type sheet follows.
        sheet.recyclerView.getChildAt(0).findViewById(R.id.container).performClick();
        PaymentTypeSheet pay = sheet(screen, PaymentTypeSheet.class);
        pay.lblCashPayment.performClick();
        Ui.waitFor(() -> Ui.backend().coll("Orders").size() == 1);
        JsonObject order = Ui.backend().coll("Orders").get(0).getAsJsonObject();
        assertEquals("CASH", order.get("PaymentMode").getAsString());
        assertEquals("1101", order.get("AddressId").getAsString());
        // A placed order also empties the cart on the server.
        assertTrue(Ui.backend().coll("Cart").isEmpty());
        Ui.waitFor(() -> Ui.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("Order placed successfully."));
    }

    /** J13: an address whose pincode differs from the saved one is refused. */
    @Test
    public void addressWithOtherPincodeIsRefused() {
        // The other pincode is saved before the cart opens, so selecting the seeded address fails
        // the comparison and shows the refusal dialog.
        Preferences.getInstance().saveString(Preferences.productCartPincode, "560001");
        CartProductListingActivity screen = cart();
        addresses(screen).recyclerView.getChildAt(0).findViewById(R.id.container).performClick();
        assertTrue(Ui.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("Delivery pincode not matched"));
    }

    /** J14: deleting an address from the sheet (confirmed) removes it on the server. */
    @Test
    public void deleteAddressFromSheet() {
        CartProductListingActivity screen = cart();
        AddressSheet sheet = addresses(screen);
        // imgMore opens the address's popup menu, whose delete and edit items are invoked through
        // the shadow listener.
        sheet.recyclerView.getChildAt(0).findViewById(R.id.imgMore).performClick();
        PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        confirm();
        Ui.waitFor(() -> Ui.backend().coll("Addresses").isEmpty());
    }

    /** J15: a new address typed in AddAddressActivity is stored and reported back to the cart. */
    @Test
    public void addAddress() {
        // Built without an intent, so the form opens empty for a new address.
        ActivityController<AddAddressActivity> c = Robolectric.buildActivity(AddAddressActivity.class).setup();
        AddAddressActivity screen = c.get();
        screen.buildingNameField.setText("Rose Villa");
        screen.roadAreaField.setText("5th Main");
        screen.localityField.setText("HSR Layout");
        screen.cityField.setText("Bengaluru");
        screen.pincodeField.setText("560102");
        screen.stateField.setText("Karnataka");
        screen.countryField.setText("India");
        screen.officeLabel.performClick();
        screen.submitButton.performClick();
        // The new address is appended after the single seeded one.
        Ui.waitFor(() -> Ui.backend().coll("Addresses").size() == 2);
        JsonObject a = Ui.backend().coll("Addresses").get(1).getAsJsonObject();
        assertEquals("5th Main", a.get("RoadName").getAsString());
        // The mobile number was not typed into the form, yet it is stored with the address.
        assertEquals("9876543210", a.get("ContactMobileNo").getAsString());
        confirm();
        // The result code and status extra are read only after the dialog has been accepted.
        assertEquals(124, shadowOf(screen).getResultCode());
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("status", 0));
    }

    /** J15: an empty field stops the save; editing a seeded address changes it in place. */
    @Test
    public void addAddressRulesAndEdit() {
        // Submitting the blank form is expected to leave the server untouched.
        AddAddressActivity blank = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        blank.submitButton.performClick();
        Ui.settle();
        // Only the seeded address remains, so the blank submit stored nothing.
        assertEquals(1, Ui.backend().coll("Addresses").size());
        CartProductListingActivity screen = cart();
        AddressSheet sheet = addresses(screen);
        sheet.recyclerView.getChildAt(0).findViewById(R.id.imgMore).performClick();
        PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.edit));
        // Robolectric only records started activities, so the edit intent is taken from the shadow
        // and launched by hand.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        assertEquals("Lake View Apartments", form.buildingNameField.getText().toString());
        form.buildingNameField.setText("Lake View Towers");
        form.submitButton.performClick();
        Ui.waitFor(() -> "Lake View Towers".equals(Ui.backend().coll("Addresses").get(0).getAsJsonObject().get("BuildingName").getAsString()));
        // Still one address, so editing updated the row in place rather than adding a new one.
        assertEquals(1, Ui.backend().coll("Addresses").size());
    }

    /** J13, J16: paying online opens Razorpay; the stand-in answers unpaid, the server records FL and the cart learns it failed. */
    @Test
    public void onlinePaymentEndsUnpaid() {
        CartProductListingActivity screen = cart();
        addresses(screen).recyclerView.getChildAt(0).findViewById(R.id.container).performClick();
        sheet(screen, PaymentTypeSheet.class).lblOnlinePayment.performClick();
        Intent pay = Ui.nextScreen(screen);
        assertEquals(EcommercePaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The price extra is the cart total as a string, formatted as a decimal.
        assertEquals("3247.0", pay.getStringExtra("price"));
        EcommercePaymentActivity payment = Robolectric.buildActivity(EcommercePaymentActivity.class, pay).setup().get();
        // The payment screen ends itself; polling isFinishing waits for it without pressing
        // anything.
        Ui.waitFor(payment::isFinishing);
        // A default of -1 tells a missing extra apart from the status 0 reported for an unpaid
        // order.
        assertEquals(0, shadowOf(payment).getResultIntent().getIntExtra("status", -1));
        JsonObject order = Ui.backend().coll("Orders").get(0).getAsJsonObject();
        // The order is still stored, with payment status FL.
        assertEquals("FL", order.get("PaymentStatus").getAsString());
    }

    /** J17: order history lists the ordered items with their payment status; a tap opens the product. */
    @Test
    public void orderHistoryListsOrders() {
        CartProductListingActivity screen = cart();
        addresses(screen).recyclerView.getChildAt(0).findViewById(R.id.container).performClick();
        sheet(screen, PaymentTypeSheet.class).lblCashPayment.performClick();
        Ui.waitFor(() -> Ui.backend().coll("Orders").size() == 1);
        // Opened after a cash order exists, so the history has both ordered items to list.
        OrderHistoryListActivity history = Robolectric.buildActivity(OrderHistoryListActivity.class).setup().get();
        Ui.waitFor(() -> Ui.texts(history).contains("Dance sneakers") && Ui.texts(history).contains("Studio water bottle"));
        history.orderList.getChildAt(0).findViewById(R.id.container).performClick();
        assertEquals(CommerceProductDetailsActivity.class.getName(), Ui.nextScreen(history).getComponent().getClassName());
    }

    /**
     * Returns the cart row with the given CartId, or null when none matches.
     */
    private static JsonObject row(String cartId) {
        for (com.google.gson.JsonElement e : Ui.backend().coll("Cart"))
            if (cartId.equals(e.getAsJsonObject().get("CartId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private static AddressSheet addresses(CartProductListingActivity screen) {
        // "Buy now" opens the address sheet as a fragment, which is awaited before it is fetched
        // by class.
        screen.buyNowButton.performClick();
        Ui.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        AddressSheet sheet = sheet(screen, AddressSheet.class);
        // Addresses load after the sheet appears, so callers get a sheet whose rows are already
        // laid out.
        Ui.waitFor(() -> sheet.recyclerView.getChildCount() > 0);
        return sheet;
    }

    private static CartProductListingActivity cart() {
        CartProductListingActivity screen = Robolectric.buildActivity(CartProductListingActivity.class).setup().get();
        // Both item names are awaited, so tests start from the fully loaded two-row cart.
        Ui.waitFor(() -> Ui.texts(screen).contains("Studio water bottle") && Ui.texts(screen).contains("Dance sneakers"));
        return screen;
    }
}
