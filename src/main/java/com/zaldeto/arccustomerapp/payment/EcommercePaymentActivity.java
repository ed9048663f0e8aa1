/*
 * Runs a Razorpay checkout for a shop order and reports the outcome to the server before returning
 * to the caller. onCreate reads the ids, key, price and description from the launching intent and
 * opens checkout. Razorpay then calls onPaymentSuccess or onPaymentError, and both go through
 * submitPaymentStatus, which posts the result with EcommerceService. This activity is that
 * service's listener, so onPaymentStatus or onError then set the activity result and finish.
 */
package com.zaldeto.arccustomerapp.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.zaldeto.arccustomerapp.view.dashboard.ecommerce.CartProductListingActivity;
import com.hnw.dancity.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

import app.payment.dialog.EcommerceDialogListener;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Preferences;
import app.util.SessionPrefs;
import app.ecommerce.api.EcommerceService;
import app.ecommerce.api.PaymentStatusCallback;

import retrofit2.Call;

public class EcommercePaymentActivity extends AppCompatActivity implements PaymentResultListener, EcommerceService.ResultListener {

    public WebView webView;
    public RelativeLayout container;
    /**
     * Set to "1" on gateway success and "0" on gateway error, and sent to the server as text.
     */
    public String paymentResult = "";
    public double price;
    public String transactionId;
    public String addressId;
    public String orderId;
    public String gatewayKey = "";
    /**
     * These go into the result intent's status extra: 1 after a confirmed success, 0 after a
     * failure.
     */
    public int successStatus = 1;
    public int failureStatus = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, which is why this runs ahead
        // of setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_umoney);
        // The id comes from the sdk.chat.ui resource class, not from the app's own R.
        container = (RelativeLayout) findViewById(sdk.chat.ui.R.id.container);
        Checkout.preload(getApplicationContext());

        // Read once here and reused by submitPaymentStatus and by every result intent.
        transactionId = getIntent().getStringExtra("transactionId");
        addressId = getIntent().getStringExtra("addressId");
        gatewayKey = getIntent().getStringExtra("gatewayKey");
        orderId = getIntent().getStringExtra("orderId");

        final Activity activity = this;

        final Checkout co = new Checkout();

        co.setKeyID(gatewayKey);

        // A missing or non-numeric price or a JSON error lands in the catch, which only shows a
        // toast, so checkout never opens and the activity stays on screen.
        try {
            JSONObject options = new JSONObject();
            options.put("name", Constants.fcName);
            options.put("description", getIntent().getStringExtra("description"));
            options.put("image", SessionPrefs.getInstance().getFcImage());
            options.put("currency", "INR");
            // Parses the price extra as a decimal, e.g. "499.5" gives 499.5.
            price = new Double(getIntent().getStringExtra("price")).doubleValue();
            // amount in paise
            price = price * 100;
            // whole paise, so 49950 is sent rather than 49950.0
            options.put("amount", String.valueOf(Math.round(price)));

            JSONObject preFill = new JSONObject();


            // The preference fallbacks are empty strings, so these prefill fields are sent blank
            // when nothing is stored.
            preFill.put("email", Preferences.getInstance().getString(Preferences.userEmail, ""));
            preFill.put("contact", Preferences.getInstance().getString(Preferences.userMobile, ""));

            options.put("prefill", preFill);
            // Opens the checkout, whose result comes back through this activity's
            // PaymentResultListener methods.
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        webView = (WebView) findViewById(R.id.payumoney_webview);
    }


    @Override
    public void onPaymentSuccess(String s) {
        // The success string from Razorpay is the payment id, and it becomes the message sent to
        // the server.
        paymentResult = "1";
        submitPaymentStatus(paymentResult, s);

    }

    @Override
    public void onPaymentError(int i, String s) {
        // The error code i is not used; only the description s is sent.
        paymentResult = "0";
        submitPaymentStatus(paymentResult, s);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the activity directly, and
        // EcommerceDialogListener handles the YES choice.
        AppUtils.showConfirmDialog(EcommercePaymentActivity.this, "Your transaction will be cancelled if you go back", "ALERT!!!", "YES", "NO",new EcommerceDialogListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button shows the same warning, then the item still passes on to super.
        if (id == android.R.id.home) {
            AppUtils.showConfirmDialog(EcommercePaymentActivity.this, "Your transaction will be cancelled if you go back", "ALERT!!!", "YES", "NO",new EcommerceDialogListener(this));

        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Hides the web view and makes a fresh EcommerceService with this activity as its listener. It
     * then posts the user id (default "0"), the address id, transaction id, result, message and
     * order id.
     */
    public void submitPaymentStatus(String paymentResult, String msg) {
        webView.setVisibility(View.GONE);
        EcommerceService ecomService = new EcommerceService(EcommercePaymentActivity.this);
        ecomService.listener = this;

        // fall back to the transaction id when the gateway gave no message
        if (msg.equals("")) {
            msg = transactionId;
        }
        Call<BaseResponseDO> call = EcommerceService.api.sendPaymentStatus(Constants.appApiKey,
                Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"),
                addressId, transactionId, paymentResult, msg, orderId);
        // The call runs asynchronously; PaymentStatusCallback receives the service, so the reply
        // can reach this activity.
        call.enqueue(new PaymentStatusCallback(ecomService));
        AppUtils.showPleaseWait(this);


    }

    /**
     * This and the other empty ResultListener methods exist only to satisfy the interface; only
     * onPaymentStatus and onError do work here.
     */
    @Override
    public void onProductList(ProductListDO productListDO) {

    }

    @Override
    public void onProductPincodeVerification(ProductPincodeVerification productDetailsDO) {

    }

    @Override
    public void onProductDetails(ProductDetailsDO productDetailsDO) {

    }

    @Override
    public void onOrderHistoryList(OrderHistoryListDO orderHistoryListDO) {

    }

    @Override
    public void onDeleteAddress(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onAddUpdateCart(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onOrderPayment(OrderPaymentDO orderPayment) {

    }

    @Override
    public void onAddAddress(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onStoreList(StoreListDO storeListDO) {

    }

    @Override
    public void onCartList(CartListDO cartListDO) {

    }

    @Override
    public void onDeleteCart(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onAddressList(AddressListDO addressListDO) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusDO status) {
        AppUtils.dismissProgressDialog(this);
        Intent intent;

        // Only the exact status "FL" counts as failure; any other value returns success together
        // with the address id.
        if (status.getPaymentStatus().equals("FL")) {
            intent = new Intent();
            intent.putExtra("transactionID", transactionId);
            intent.putExtra("status", failureStatus);
        } else {
            intent = new Intent();
            intent.putExtra("transactionID", transactionId);
            intent.putExtra("status", successStatus);
            intent.putExtra("addressId", addressId);
        }

        // Both branches use result code 777, so the caller tells success from failure by the
        // status extra.
        setResult(777, intent);
        finish();
    }

    @Override
    public void onClearCart(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onError(String error) {
        AppUtils.dismissProgressDialog(this);
        // The dialog has an empty second label; pressing OK returns failure with
        // CartProductListingActivity.paymentRequestCode as the result code instead of 777.
        AppUtils.showConfirmDialog(this, "Something went wrong", "Payment Failed", "OK", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.putExtra("transactionID", transactionId);
                intent.putExtra("status", failureStatus);
                setResult(CartProductListingActivity.paymentRequestCode, intent);
                finish();

            }
        });
    }

    @Override
    public void onStoreInfo(StoreInfoDO body) {

    }
}
