/*
 * Takes payment for a course through Razorpay checkout and tells the server the outcome before
 * handing a result back to the caller. The intent supplies the transaction id, course id, gateway
 * key, price and description. Success and error from the gateway both go to submitPaymentStatus,
 * which posts through CourseService and waits for the reply. This activity is the service's
 * listener, so onPaymentStatus or onError then set the result, with the course id on success, and
 * finish.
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

import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.course.ProgramListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseDetailsActivity;
import com.hnw.dancity.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

import app.payment.dialog.PaymentDialogListener;
import app.util.Constants;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.course.network.CourseService;
import app.course.network.PaymentStatusCallback;

import retrofit2.Call;

public class PaymentActivity extends AppCompatActivity implements PaymentResultListener, CourseService.CourseListener {

    public WebView webView;
    public RelativeLayout container;
    /**
     * Holds "1" or "0", whichever gateway callback ran last.
     */
    public String paymentResult = "";
    public double price;
    public String transactionId;
    public String courseId;
    public String gatewayKey = "";


    public int successStatus = 1;
    public int failureStatus = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features can only be requested before content is added, so this comes ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_umoney);
        container = (RelativeLayout) findViewById(sdk.chat.ui.R.id.container);
        Checkout.preload(getApplicationContext());

        transactionId = getIntent().getStringExtra("transactionId");
        // Sent with the status, and handed back to the caller on success.
        courseId = getIntent().getStringExtra("courseId");
        gatewayKey = getIntent().getStringExtra("gatewayKey");
        final Activity activity = this;

        final Checkout co = new Checkout();

        co.setKeyID(gatewayKey);

        // Parse or JSON failures, a missing price extra included, fall into the catch: a toast
        // shows and checkout is not opened.
        try {
            JSONObject options = new JSONObject();
            options.put("name", Constants.fcName);
            options.put("description", getIntent().getStringExtra("description"));
            options.put("image", SessionPrefs.getInstance().getFcImage());
            options.put("currency", "INR");
            price = new Double(getIntent().getStringExtra("price")).doubleValue();
            // amount in paise
            price = price * 100;
            // Math.round absorbs floating-point error, e.g. a product of 1998.9999999999998 is
            // sent as "1999".
            options.put("amount", String.valueOf(Math.round(price)));

            JSONObject preFill = new JSONObject();


            preFill.put("email", Preferences.getInstance().getString(Preferences.userEmail, ""));
            preFill.put("contact", Preferences.getInstance().getString(Preferences.userMobile, ""));

            options.put("prefill", preFill);
            // Gateway results come back to onPaymentSuccess and onPaymentError because this
            // activity implements PaymentResultListener.
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        webView = (WebView) findViewById(R.id.payumoney_webview);
    }


    @Override
    public void onPaymentSuccess(String s) {
        paymentResult = "1";
        // s is the Razorpay payment id and becomes the message stored with the status.
        submitPaymentStatus(paymentResult, s);

    }

    @Override
    public void onPaymentError(int i, String s) {
        paymentResult = "0";
        // The error code i is dropped; the description s is what gets sent.
        submitPaymentStatus(paymentResult, s);
    }


    @Override
    public void onBackPressed() {

        // With no call to super, leaving depends on how PaymentDialogListener handles YES.
        AppUtils.showConfirmDialog(PaymentActivity.this, "Your transaction will be cancelled if you go back", "ALERT!!!", "YES", "NO", new PaymentDialogListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            AppUtils.showConfirmDialog(PaymentActivity.this, "Your transaction will be cancelled if you go back", "ALERT!!!", "YES", "NO", new PaymentDialogListener(this));

        }


        return super.onOptionsItemSelected(item);

    }

    /**
     * Unlike the shop checkout, no order or address id is sent; the course id identifies the
     * purchase.
     */
    public void submitPaymentStatus(String paymentResult, String msg) {

        webView.setVisibility(View.GONE);
        CourseService courseService = new CourseService(PaymentActivity.this);
        courseService.listener = this;

        // fall back to the transaction id when the gateway gave no message
        if (msg.equals("")) {
            msg = transactionId;
        }
        // userId falls back to "0" when no user is stored.
        Call<BaseResponseDO> call = CourseService.courseApi.sendPaymentStatus(Constants.appApiKey,
                Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"),
                courseId, transactionId, paymentResult, msg);
        // Runs asynchronously; the please-wait dialog shown next stays up until onPaymentStatus or
        // onError dismisses it.
        call.enqueue(new PaymentStatusCallback(courseService));
        AppUtils.showPleaseWait(this);


    }

    /**
     * The empty CourseListener methods satisfy the interface; no course data is loaded here.
     */
    @Override
    public void onAttendanceAdded(BaseResponseDO response) {

    }

    @Override
    public void onCourseDetails(CourseDetailsDO courseDetails) {

    }

    @Override
    public void onBuyCourse(BuyCourseDO data) {

    }

    @Override
    public void onProgramList(ProgramListDO data) {

    }

    @Override
    public void onCourseList(CourseListDO courseListDO) {

    }

    @Override
    public void onCourseLessons(CourseLessionsDO courseLessonsDO) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusDO status) {
        AppUtils.dismissProgressDialog(this);
        Intent intent;

        // Anything but exactly "FL" is treated as success.
        if (status.getPaymentStatus().equals("FL")) {
            intent = new Intent();
            intent.putExtra("transactionID", transactionId);
            intent.putExtra("status", failureStatus);
        } else {
            intent = new Intent();
            intent.putExtra("transactionID", transactionId);
            intent.putExtra("status", successStatus);
            intent.putExtra("courseId", courseId);
        }

        // 777 is the result code for both outcomes, so callers read the status extra to tell them
        // apart.
        setResult(777, intent);
        finish();
    }

    @Override
    public void onError(String error) {
        AppUtils.dismissProgressDialog(this);
        // On OK the caller gets failure under CourseDetailsActivity.paymentRequestCode, not 777.
        AppUtils.showConfirmDialog(this, "Something went wrong", "Payment Failed", "OK", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.putExtra("transactionID", transactionId);
                intent.putExtra("status", failureStatus);
                setResult(CourseDetailsActivity.paymentRequestCode, intent);
                finish();

            }
        });
    }

    /**
     * An empty override of the window callback for pointer capture changes.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
