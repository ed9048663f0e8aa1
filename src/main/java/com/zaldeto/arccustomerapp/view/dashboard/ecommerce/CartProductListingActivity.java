/*
 * Shows the signed-in user's cart and runs checkout from it. Each time the screen resumes it
 * fetches the cart, and the user can change quantities, remove items or clear the cart. Checkout
 * then goes through a stock check, address choice, payment mode and order placement. Every server
 * call starts here and is answered asynchronously through the ResultListener overrides, which
 * dismiss the wait dialog and usually reload the cart. Fields carry state between these steps: the
 * last cart, the chosen address and payment mode, and the name of the item just changed.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ecommerce;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ecommerce.api.AddressListCallback;
import app.ecommerce.api.CartListCallback;
import app.ecommerce.api.DeleteAddressCallback;
import app.ecommerce.api.DeleteCartCallback;
import app.ecommerce.api.EcommerceService;
import app.ecommerce.api.OrderPaymentCallback;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.ecommerce.adapter.CartAdapter;
import app.ecommerce.sheet.AddressSheet;
import app.ecommerce.sheet.PaymentTypeSheet;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.ecommerce.AddressDO;
import com.zaldeto.arccustomerapp.model.ecommerce.AddressListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.CartListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.OrderHistoryListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.OrderPaymentDO;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductDetailsDO;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductPincodeVerification;
import com.zaldeto.arccustomerapp.model.ecommerce.StoreInfoDO;
import com.zaldeto.arccustomerapp.model.ecommerce.StoreListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.payment.EcommercePaymentActivity;
import com.hnw.dancity.R;

/**
 * Listens to its own views, the address and payment-type sheets, the cart adapter's item actions
 * and the service results, so every flow returns to this one instance.
 */
public class CartProductListingActivity extends AppCompatActivity implements View.OnClickListener, EcommerceService.ResultListener, AddressSheet.AddressSheetListener,
        CartAdapter.CartItemCallback, PaymentTypeSheet.PaymentTypeListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView clearCartLabel, screenHeading, noDataLabel;
    public RecyclerView cartRecyclerView;
    public Button buyNowButton;
    /**
     * Passed to every request callback below, and also sends the add/update and clear-cart
     * requests itself.
     */
    public EcommerceService presenter;
    /**
     * Set only in onCartList; the buy-now stock check reads it.
     */
    public CartListDO cartListDO;
    public Intent intent;
    /**
     * Request code used when opening the address screen; onActivityResult compares the returned
     * result code against this value.
     */
    public int addressRequestCode = 124;
    /**
     * cartItemName is written by the update and remove actions and read by onDeleteCart's toast;
     * selectedAddressId is written when an address is picked and sent with the order.
     */
    public String cartItemName = "", selectedAddressId = "";
    /**
     * Either "CASH", "ONLINE" or whatever the payment-type sheet reports; placeOrder sends it.
     */
    public String paymentMode = "";
    /**
     * Holds the same value as the literal 777 used to open the payment screen and to match its
     * result.
     */
    public static int paymentRequestCode = 777;

    /**
     * Setup runs inside a try so a failing lookup is logged, not thrown; the cart itself is
     * fetched in onResume, which runs after this.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cart_listing);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            clearCartLabel = findViewById(R.id.lblClearCart);
            buyNowButton = findViewById(R.id.btnBuyNow);
            screenHeading = findViewById(R.id.txtScreenHeading);
            noDataLabel = findViewById(R.id.lblNoFound);
            cartRecyclerView = findViewById(R.id.rvCart);
            backButton.setOnClickListener(this);
            clearCartLabel.setOnClickListener(this);
            buyNowButton.setOnClickListener(this);
            presenter = new EcommerceService(this);
            // Registers this activity on the presenter so the ResultListener overrides here can
            // receive the request results.
            presenter.listener = CartProductListingActivity.this;

            // hiding views
            AppUtils.hideViews(cartRecyclerView, noDataLabel, buyNowButton, clearCartLabel);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.btnBuyNow:

                // Checkout goes ahead if either online payment or cash is allowed; the choice
                // between the two is made later in selectAddress.
                if (AppApplication.isPaymentEnabled || AppApplication.isEcommerceCashPaymentAllowed) {

                    StringBuilder stringBuilder = new StringBuilder();
                    // Collects the names of products whose ordered quantity is larger than the
                    // stock on hand.
                    if (cartListDO.getCartList() != null && cartListDO.getCartList().size() > 0) {
                        for (int i = 0; i < cartListDO.getCartList().size(); i++) {
                            // An item with a null or empty stock or quantity string is skipped, so
                            // it is never flagged.
                            if (cartListDO.getCartList().get(i).getStockQuantity() != null && !cartListDO.getCartList().get(i).getStockQuantity().equalsIgnoreCase("")
                                    && cartListDO.getCartList().get(i).getQuantity() != null && !cartListDO.getCartList().get(i).getQuantity().equalsIgnoreCase("")) {
                                // For example, stock "2" and quantity "3" gives 2 < 3, so that
                                // product is flagged; stock "3" with quantity "3" passes.
                                if (Integer.parseInt(cartListDO.getCartList().get(i).getStockQuantity()) < Integer.parseInt(cartListDO.getCartList().get(i).getQuantity())) {
                                    // Puts " , " between names, so two flagged products A and B
                                    // give the alert "A , B order quantity exceeded.".
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.append(" , ").append(cartListDO.getCartList().get(i).getProductName());
                                    } else {
                                        stringBuilder.append(cartListDO.getCartList().get(i).getProductName());
                                    }
                                }
                            }
                        }
                    }

                    // Any flagged product blocks checkout; only a fully stocked cart moves on to
                    // the address step.
                    if (stringBuilder.length() > 0) {
                        AppUtils.showAlert(CartProductListingActivity.this, stringBuilder + " order quantity exceeded.", "Alert");
                    } else {
                        // The fetched list opens the address sheet in onAddressList, and the flow
                        // continues in selectAddress.
                        loadAddresses();
                    }
                } else {
                    AppUtils.showAlert(CartProductListingActivity.this, "Contact your fitness center for more info on payments", "Payments Disabled");
                }
                break;

            case R.id.lblClearCart:
                // Only the positive button clears the cart; choosing No or dismissing the dialog
                // leaves it unchanged.
                AppUtils.showConfirmDialogCancelable(CartProductListingActivity.this, "Are you sure you want to clear this cart?", "Alert", "Yes", "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            clearCart(CartProductListingActivity.this);
                        }
                    }
                }, true, false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the address or payment screen shows fresh
        // cart data.
        loadCart();
    }

    /**
     * Shows the wait dialog before enqueuing; onCartList or onError dismisses it. The user id
     * comes from preferences, with an empty string as default.
     */
    public final void loadCart() {
        // showing loading
        AppUtils.showPleaseWait(CartProductListingActivity.this);
        try {
            EcommerceService.api.CartList(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "")).enqueue(new CartListCallback(presenter));
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void loadAddresses() {
        // showing loading
        AppUtils.showPleaseWait(CartProductListingActivity.this);
        // The result comes back in onAddressList, or in onError tagged "AddressList".
        EcommerceService.api.addressList(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "")).enqueue(new AddressListCallback(presenter));
    }

    @Override
    public void onAddressList(AddressListDO addressListDO) {
        AppUtils.dismissProgressDialog(CartProductListingActivity.this);
        try {
            // The list reaches the sheet through a static field, so it is set before the sheet is
            // created and shown.
            AddressSheet.addresses = addressListDO.getAddress();
            AddressSheet addressSheet = new AddressSheet();
            addressSheet.show(getSupportFragmentManager(), "");
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Required by ResultListener; nothing on this screen uses this result.
     */
    @Override
    public void onAddAddress(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onDeleteAddress(BaseResponseDO baseResponseDO) {
        // dismiss loading
        AppUtils.dismissProgressDialog(CartProductListingActivity.this);
        try {
            // showing toast
            AppUtils.showShortToast(CartProductListingActivity.this, getResources().getString(R.string.lbl_address_deleted));
            // Fetches the addresses again, which opens a fresh sheet without the deleted address.
            loadAddresses();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Store results are not used on this screen.
     */
    @Override
    public void onStoreList(StoreListDO storeListDO) {

    }

    @Override
    public void onStoreInfo(StoreInfoDO storeInfoDO) {

    }

    @Override
    public void onCartList(CartListDO cartListDO) {

        // dismiss loading
        AppUtils.dismissProgressDialog(CartProductListingActivity.this);
        try {
            // Stored before the emptiness check, so the buy-now check sees the latest cart even
            // when it is empty.
            this.cartListDO = cartListDO;

            // A non-empty list shows the list, buy-now and clear-cart; an empty or null list shows
            // only the no-data label.
            if (cartListDO.getCartList() != null && cartListDO.getCartList().size() > 0) {
                AppUtils.hideViews(noDataLabel);
                AppUtils.showViews(cartRecyclerView, buyNowButton, clearCartLabel);
                // The adapter gets this activity as its CartItemCallback, so quantity changes and
                // removals come back to updateCartQuantity and removeCartItem.
                CartAdapter adapter = new CartAdapter(CartProductListingActivity.this, cartListDO.getCartList(), this);
                cartRecyclerView.setLayoutManager(new LinearLayoutManager(CartProductListingActivity.this, LinearLayoutManager.VERTICAL, false));
                cartRecyclerView.setNestedScrollingEnabled(false);
                cartRecyclerView.setHasFixedSize(true);
                cartRecyclerView.setAdapter(adapter);
            } else {
                AppUtils.hideViews(cartRecyclerView, buyNowButton, clearCartLabel);
                AppUtils.showViews(noDataLabel);
            }

            // setting button text
            buyNowButton.setText((cartListDO.getTotalPrice() != null && !cartListDO.getTotalPrice().equalsIgnoreCase("")) ?
                    "Proceed For Payment (Rs. " + cartListDO.getTotalPrice() + ")" : "Proceed For Payment");

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }

    }

    /**
     * error holds a tag naming the failed request, and the tag decides how the screen recovers.
     */
    @Override
    public void onError(String error) {
        AppUtils.dismissProgressDialog(CartProductListingActivity.this);
        // A failed quantity update reloads the cart without a snackbar, so the list again shows
        // what the server returns.
        if (error.equalsIgnoreCase("AddUpdateCart")) {
            // loading cart again
            loadCart();
            return;
        }
        try {
            // RETRY maps the tag back to its request: cart list, clear cart, address list or order
            // payment. Any other tag gets a RETRY button that does nothing.
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (error.equalsIgnoreCase("CartList")) {
                        retryLoadCart(CartProductListingActivity.this);
                    } else if (error.equalsIgnoreCase("ClearCart")) {
                        clearCart(CartProductListingActivity.this);
                    } else if (error.equalsIgnoreCase("AddressList")) {
                        retryLoadAddresses(CartProductListingActivity.this);
                    } else if (error.equalsIgnoreCase("OrderPayment")) {
                        retryPlaceOrder(CartProductListingActivity.this);
                    }
                }
            });
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Each helper takes the activity explicitly and repeats one request.
     */
    public static void retryLoadCart(CartProductListingActivity activity) {
        activity.loadCart();
    }

    public static void retryLoadAddresses(CartProductListingActivity activity) {
        activity.loadAddresses();
    }

    /**
     * Reuses the stored selectedAddressId and paymentMode, so a retry sends the same order.
     */
    public static void retryPlaceOrder(CartProductListingActivity activity) {
        activity.placeOrder();
    }

    @Override
    public void updateCartQuantity(String productId, String quantity, String productStockAmount, String productName, String productImage) {
        // loading
        AppUtils.showPleaseWait(CartProductListingActivity.this);

        try {
            // Stores the name even though this path's result, onAddUpdateCart, never reads it.
            cartItemName = productName;
            // Success reaches onAddUpdateCart, which reloads the cart; failure reaches onError,
            // which also reloads it.
            presenter.addUpdateProductCart(productId, quantity, productImage, productStockAmount);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void removeCartItem(String productId, String productName) {

        // loading
        AppUtils.showPleaseWait(CartProductListingActivity.this);

        try {
            cartItemName = productName;
            // Deletes one product for the current user by its id; onDeleteCart then shows a toast
            // and reloads the list.
            EcommerceService.api.deleteCartProduct(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, ""), productId).enqueue(new DeleteCartCallback(presenter));
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The result comes back in onClearCart, or in onError tagged "ClearCart", whose RETRY calls
     * this method again.
     */
    public static void clearCart(CartProductListingActivity activity) {

        // showing loading
        AppUtils.showPleaseWait(activity);
        try {
            activity.presenter.clearCart();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The cart is fetched again so quantities and the total on the buy button match the server.
     */
    @Override
    public void onAddUpdateCart(BaseResponseDO baseResponseDO) {

        // dismiss loading
        AppUtils.dismissProgressDialog(CartProductListingActivity.this);

        try {
            // getting cart list
            loadCart();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClearCart(BaseResponseDO baseResponseDO) {

        // dismiss loading
        AppUtils.dismissProgressDialog(CartProductListingActivity.this);

        // Hides the list and the empty label so neither shows stale state until onCartList, after
        // the reload, shows the right one.
        try {
            // showing toast
            AppUtils.showShortToast(CartProductListingActivity.this, "Cart cleared successfully");

            // hide all incoming views
            AppUtils.hideViews(noDataLabel, cartRecyclerView);

            // getting cart again
            loadCart();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void addAddress() {

        // The new address's result returns through onActivityResult.
        intent = new Intent(CartProductListingActivity.this, AddAddressActivity.class);
        startActivityForResult(intent, addressRequestCode);
    }

    @Override
    public void editAddress(AddressDO addressDO) {
        intent = new Intent(CartProductListingActivity.this, AddAddressActivity.class);
        // Passes the chosen address as the "addressDO" extra so the address screen starts from its
        // current values.
        intent.putExtra("addressDO", addressDO);
        startActivityForResult(intent, addressRequestCode);
    }

    @Override
    public void deleteAddress(String addressId) {
        // loading
        AppUtils.showPleaseWait(CartProductListingActivity.this);
        // Deletes by address id alone; the result comes back in onDeleteAddress.
        EcommerceService.api.deleteAddress(Constants.appApiKey, Constants.formContentType, addressId).enqueue(new DeleteAddressCallback(presenter));
    }

    @Override
    public void selectAddress(String addressId) {

        try {
            selectedAddressId = addressId;
            // If both modes are enabled the user picks one in a sheet and onPaymentTypeSelected
            // places the order. Otherwise the mode is fixed here and the order is placed at once.
            if (AppApplication.isPaymentEnabled && AppApplication.isEcommerceCashPaymentAllowed) {
                PaymentTypeSheet paymentTypeSheet = new PaymentTypeSheet();
                paymentTypeSheet.show(getSupportFragmentManager(), "");

            } else {
                // Cash only gives "CASH". Every other case, such as online enabled and cash not,
                // gives "ONLINE".
                if (!AppApplication.isPaymentEnabled && AppApplication.isEcommerceCashPaymentAllowed) {
                    paymentMode = "CASH";
                } else {
                    paymentMode = "ONLINE";
                }

                // place order
                placeOrder();
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Reads selectedAddressId and paymentMode, so both must be set before it runs; the result goes
     * to onOrderPayment, or to onError tagged "OrderPayment".
     */
    public final void placeOrder() {
        // showing loading
        AppUtils.showPleaseWait(CartProductListingActivity.this);
        try {
            EcommerceService.api.orderPayment(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, ""), selectedAddressId, paymentMode).enqueue(new OrderPaymentCallback(presenter));
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The server decides the next step: pg "1" means a gateway payment is still needed, and any
     * other value means the order is already complete.
     */
    @Override
    public void onOrderPayment(OrderPaymentDO orderPaymentDO) {
        // closing the wait dialog of placeOrder
        AppUtils.dismissProgressDialog(CartProductListingActivity.this);
        try {
            if (orderPaymentDO.getPg().equalsIgnoreCase("1")) {
                // starting payment screen
                Intent intent = new Intent(CartProductListingActivity.this, EcommercePaymentActivity.class);
                // Passes the gateway key, price, transaction and order ids and the chosen address
                // to the payment screen.
                intent.putExtra("gatewayKey", orderPaymentDO.getGatewayKey());
                intent.putExtra("price", orderPaymentDO.getTotalPrice());
                intent.putExtra("transactionId", orderPaymentDO.getTransactionId());
                intent.putExtra("orderId", orderPaymentDO.getOrderId());
                intent.putExtra("addressId", selectedAddressId);
                // Its result is handled in onActivityResult under the value 777.
                startActivityForResult(intent, 777);
            } else {
                AppUtils.showConfirmDialog(CartProductListingActivity.this, "Order placed successfully.", "Success", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dialog.dismiss();
                            // Closes the cart once the user confirms the placed order.
                            finish();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Order history, product and payment-status results are not used here.
     */
    @Override
    public void onOrderHistoryList(OrderHistoryListDO orderHistoryListDO) {

    }

    @Override
    public void onProductList(ProductListDO productListDO) {

    }

    @Override
    public void onProductDetails(ProductDetailsDO productDetailsDO) {

    }

    @Override
    public void onProductPincodeVerification(ProductPincodeVerification productPincodeVerification) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusDO paymentStatusDO) {

    }

    /**
     * Confirms a removeCartItem request and refreshes the list.
     */
    @Override
    public void onDeleteCart(BaseResponseDO baseResponseDO) {
        // dismiss loading
        AppUtils.dismissProgressDialog(CartProductListingActivity.this);

        try {
            // After removing "Shoes" the toast reads "Shoes deleted successfully"; with an empty
            // or null name it reads "Cart deleted successfully".
            AppUtils.showShortToast(CartProductListingActivity.this, (cartItemName != null && !cartItemName.equalsIgnoreCase("")) ? cartItemName + " deleted successfully" : "Cart deleted successfully");
            // loading cart
            loadCart();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onPaymentTypeSelected(String paymentType) {
        try {
            // The sheet's choice is stored and the order goes out at once with the address picked
            // earlier.
            paymentMode = paymentType;
            placeOrder();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code, then reloads addresses only when the returned "status" extra
        // is 1; this reopens the sheet with the change.
        if (resultCode == addressRequestCode) {

            if (data.getIntExtra("status", 0) == 1) {
                loadAddresses();
            }
        }
        // Handles the payment screen's outcome, also matched on the result code.
        if (resultCode == 777) {
            // A missing "status" extra defaults to 0 and so takes the failure branch.
            int status = data.getIntExtra("status", 0);
            int icon;
            String heading;
            String subHeading;
            String positiveText;
            View.OnClickListener leftListener;
            View.OnClickListener rightListener;
            DialogInterface.OnDismissListener dismissListener;
            View.OnClickListener transButtonListener;

            // On success, leftListener and transButtonListener both open the order history and
            // close this screen; rightListener only closes the dialog.
            if (status == 1) {
                icon = R.drawable.payment_success;
                heading = "THANK YOU!!!";
                subHeading = "Your transaction was successful.";
                positiveText = "DONE";
                leftListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.activeDialog.dismiss();
                        startActivity(new Intent(CartProductListingActivity.this, OrderHistoryListActivity.class));
                        finish();
                    }
                };
                rightListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.activeDialog.dismiss();
                    }
                };

                dismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                };

                transButtonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // starting order history list
                        startActivity(new Intent(CartProductListingActivity.this, OrderHistoryListActivity.class));
                        finish();
                    }
                };
            } else {
                // On failure every listener only closes the dialog, and the screen's onResume
                // reload keeps the cart ready for another checkout.
                icon = R.drawable.payment_error;
                heading = "OOPS!!!";
                subHeading = "Your transaction failed.";
                positiveText = "RETRY";
                leftListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.activeDialog.dismiss();

                    }
                };

                rightListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.activeDialog.dismiss();

                    }
                };

                dismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                };

                transButtonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                };
            }

            // A single call shows either variant; status is passed along with the chosen icon,
            // texts and listeners.
            AppUtils.showPaymentDialog(CartProductListingActivity.this, icon, heading, subHeading, positiveText, leftListener, rightListener, dismissListener, status, transButtonListener);
        }
    }
}
