/*
 * Shows the details of one store. onCreate binds the views, hides every optional section, reads
 * the store id from the launching intent and starts an asynchronous storeInfo request. The result
 * arrives in onStoreInfo, which keeps it in storeInfo, fills each section only when its field is
 * non-empty, and rebuilds contactNumbers. onClick then uses that shared state: the call row lists
 * contactNumbers to dial, and the mail row opens a mail composer addressed to storeInfo's email.
 * On failure onError shows a snackbar whose RETRY action sends the same request again.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ecommerce;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.hnw.dancity.R;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.ecommerce.adapter.SocialLinkAdapter;
import app.ecommerce.api.StoreInfoCallback;
import app.ecommerce.api.EcommerceService;

public class StoreInfoActivity extends AppCompatActivity implements View.OnClickListener, EcommerceService.ResultListener {

    /**
     * Created in onCreate with its listener set to this activity, so store info results and errors
     * come back to onStoreInfo and onError.
     */
    public EcommerceService presenter;

    public LinearLayout mainContainer, callLayout, mailLayout;
    public NestedScrollView scrollView;
    public ImageButton backButton;
    public ImageView logoImage, callImage, mailImage;
    public TextView storeNameText, tagLineText, addressText, callText, mailText, socialText;
    public ReadMoreTextView descriptionText;
    public RecyclerView socialLinksRecycler;
    public View addressDivider, contactEmailDivider, socialLinkDivider;

    /**
     * Stays empty when the intent has no non-empty "storeId" extra, and is sent to the API as is
     * in that case.
     */
    public String storeId = "";
    /**
     * Filled by onStoreInfo with the mobile number first and the landline second; the call dialog
     * lists them in this order, so a dialog index is an index into this list.
     */
    public ArrayList<String> contactNumbers = new ArrayList<>();
    /**
     * Null until the first successful response; the mail click reads the email from it.
     */
    public StoreInfoDO storeInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(R.id.scrollView);
            logoImage = (ImageView) findViewById(R.id.imgGymLogo);
            storeNameText = (TextView) findViewById(R.id.lblStoreName);
            tagLineText = (TextView) findViewById(R.id.lblStoreTagLine);
            descriptionText = (ReadMoreTextView) findViewById(R.id.lblDescription);
            addressDivider = findViewById(R.id.divAddress);
            addressText = (TextView) findViewById(R.id.lblAddress);
            contactEmailDivider = findViewById(R.id.divContactEmail);
            callLayout = (LinearLayout) findViewById(R.id.callLayout);
            callImage = (ImageView) findViewById(R.id.callImg);
            callText = (TextView) findViewById(R.id.btnCall);
            mailLayout = (LinearLayout) findViewById(R.id.mailLayout);
            mailImage = (ImageView) findViewById(R.id.mailImg);
            mailText = (TextView) findViewById(R.id.btnMail);
            socialLinkDivider = findViewById(R.id.divSocialLink);
            socialText = (TextView) findViewById(R.id.lblSocial);
            socialLinksRecycler = (RecyclerView) findViewById(R.id.socialLinkRv);

            backButton.setOnClickListener(this);
            callLayout.setOnClickListener(this);
            mailLayout.setOnClickListener(this);

            presenter = new EcommerceService(this);
            presenter.listener = this;

            // Both checks are needed: a missing extra gives null, and an empty one would replace
            // the default with the same empty value.
            if (getIntent().getStringExtra("storeId") != null &&
                    !getIntent().getStringExtra("storeId").equalsIgnoreCase(""))
                storeId = getIntent().getStringExtra("storeId");

            // hide all views
            AppUtils.hideViews(storeNameText, descriptionText, addressDivider, tagLineText,
                    addressText, contactEmailDivider, callLayout, mailLayout);
            // logoImage is not hidden here; it keeps its layout visibility until onStoreInfo shows
            // or hides it.
            AppUtils.hideViews(socialLinkDivider, socialText, socialLinksRecycler);

            // Called last because the request needs storeId and the response writes into the views
            // bound above.
            loadStoreInfo();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            // The call row is hidden in onCreate and shown only when onStoreInfo found at least
            // one number, so contactNumbers is not empty when this runs.
            case R.id.callLayout:
                AlertDialog.Builder phoneNoDialog = new AlertDialog.Builder(this);
                phoneNoDialog.setTitle("Contact No");
                // The array is copied once so the item index the dialog passes back picks the same
                // number that was shown at that position.
                final String[] contacts = contactNumbers.toArray(new String[contactNumbers.size()]);
                phoneNoDialog.setItems(contacts, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + contacts[item]));
                        startActivity(phoneIntent);
                    }
                });
                phoneNoDialog.show();
                break;

            // The mail row is shown only after onStoreInfo has set storeInfo and found a non-empty
            // email.
            case R.id.mailLayout:
                // SENDTO with a bare "mailto:" URI limits the chooser to mail apps; the recipient
                // is passed through EXTRA_EMAIL and the subject reads "From: " plus the app name.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{storeInfo.getStoreEmail()});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "From: " +
                        getResources().getString(R.string.app_name));
                startActivity(Intent.createChooser(emailIntent, "Send mail"));
                break;
        }
    }

    /**
     * Load store details
     */
    public final void loadStoreInfo() {
        // The progress indicator shown here is dismissed in onStoreInfo or onError.
        AppUtils.showPleaseWait(this);
        try {
            // the callback reports the result back to this activity through the presenter
            EcommerceService.api.storeInfo(Constants.appApiKey, Constants.formContentType,
                    Preferences.getInstance().getString(Preferences.userId, "0"), storeId)
                    .enqueue(new StoreInfoCallback(presenter));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStoreInfo(StoreInfoDO sido) {
        // Dismissed before the try block, so the indicator goes away even if filling the views
        // throws.
        AppUtils.dismissProgressDialog(this);
        try {
            // Replaced on every response, including one that comes in after a retry.
            storeInfo = sido;

            // the bare static folder means no logo was uploaded
            if (storeInfo.getStoreLogo() != null &&
                    !storeInfo.getStoreLogo().equalsIgnoreCase("") &&
                    !storeInfo.getStoreLogo().equalsIgnoreCase(
                            "https://www.mediahost.example/static/")) {
                AppUtils.showViews(logoImage);
                AppUtils.loadImage(this, logoImage, storeInfo.getStoreLogo());
            } else
                AppUtils.hideViews(logoImage);

            if (storeInfo.getStoreName() != null && !storeInfo.getStoreName().equalsIgnoreCase("")) {
                AppUtils.showViews(storeNameText);
                storeNameText.setText(storeInfo.getStoreName());
            } else
                AppUtils.hideViews(storeNameText);

            if (storeInfo.getTagLine() != null && !storeInfo.getTagLine().equalsIgnoreCase("")) {
                AppUtils.showViews(tagLineText);
                tagLineText.setText(storeInfo.getTagLine());
            } else
                AppUtils.hideViews(tagLineText);

            if (storeInfo.getStoreDescription() != null &&
                    !storeInfo.getStoreDescription().equalsIgnoreCase("")) {
                AppUtils.showViews(descriptionText);
                descriptionText.setText(storeInfo.getStoreDescription());
            } else
                AppUtils.hideViews(descriptionText);

            if (storeInfo.getFullAddress() != null && !storeInfo.getFullAddress().equalsIgnoreCase("")) {
                AppUtils.showViews(addressDivider, addressText);
                addressText.setText(storeInfo.getFullAddress());
            } else
                AppUtils.hideViews(addressDivider, addressText);

            // For mobile "111" and landline "222" the row text becomes "111\n222" and
            // contactNumbers becomes [111, 222]; with only a landline the text is "222" with no
            // leading newline.
            final StringBuilder contactBuilder = new StringBuilder();
            // Cleared first so a second response after a retry does not add the same numbers
            // twice.
            contactNumbers.clear();

            if (storeInfo.getStoreContactNo() != null &&
                    !storeInfo.getStoreContactNo().equalsIgnoreCase("")) {
                contactBuilder.append(storeInfo.getStoreContactNo());
                contactNumbers.add(storeInfo.getStoreContactNo());
            }
            if (storeInfo.getStoreLandlineNo() != null &&
                    !storeInfo.getStoreLandlineNo().equalsIgnoreCase("")) {
                // The newline goes in only when a mobile number was already added, so a single
                // number never starts or ends with a blank line.
                contactBuilder.append(contactBuilder.length() > 0 ?
                        "\n" + storeInfo.getStoreLandlineNo() : storeInfo.getStoreLandlineNo());
                contactNumbers.add(storeInfo.getStoreLandlineNo());
            }

            // The call row is shown when either number was present, and hidden when both were null
            // or empty.
            if (contactBuilder.length() > 0) {
                AppUtils.showViews(callLayout);
                callText.setText(contactBuilder);
            } else
                AppUtils.hideViews(callLayout);

            if (storeInfo.getStoreEmail() != null &&
                    !storeInfo.getStoreEmail().equalsIgnoreCase("")) {
                AppUtils.showViews(mailLayout);
                mailText.setText(storeInfo.getStoreEmail());
            } else
                AppUtils.hideViews(mailLayout);

            // This check reads the visibility set just above, so it has to stay after both the
            // call and the mail blocks.
            if (callLayout.getVisibility() == View.VISIBLE || mailLayout.getVisibility() == View.VISIBLE)
                AppUtils.showViews(contactEmailDivider);
            else
                AppUtils.hideViews(contactEmailDivider);

            // This overwrites the text set earlier with a prefixed form, for example "Address : 12
            // Main Road"; the address divider keeps the visibility chosen in the first address
            // block.
            if (storeInfo.getFullAddress() != null && !storeInfo.getFullAddress().equalsIgnoreCase("")) {
                AppUtils.showViews(addressText);
                addressText.setText("Address : " + storeInfo.getFullAddress());
            } else
                AppUtils.hideViews(addressText);

            // The divider, heading and grid appear only when at least one social link came back.
            if (storeInfo.getSocialLinks() != null && storeInfo.getSocialLinks().size() > 0) {
                AppUtils.showViews(socialLinkDivider, socialText, socialLinksRecycler);
                SocialLinkAdapter socialLinkAdapter = new SocialLinkAdapter(this,
                        storeInfo.getSocialLinks());
                // Links are laid out in three columns; turning off nested scrolling leaves
                // scrolling to the enclosing NestedScrollView.
                socialLinksRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                socialLinksRecycler.setNestedScrollingEnabled(false);
                socialLinksRecycler.setHasFixedSize(true);
                socialLinksRecycler.setAdapter(socialLinkAdapter);
            } else
                AppUtils.hideViews(socialLinkDivider, socialText, socialLinksRecycler);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String errorMsg) {
        // The indicator is dismissed before the snackbar is shown, whatever errorMsg contains;
        // errorMsg is not shown to the user.
        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // RETRY goes through the static helper, which calls loadStoreInfo
                            // again; that shows the progress indicator again and reuses the
                            // current storeId.
                            retryLoad(StoreInfoActivity.this);
                        }
                    });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Runs the load on the given activity instance, the same way as calling loadStoreInfo
     * directly.
     */
    public static void retryLoad(StoreInfoActivity activity) {
        activity.loadStoreInfo();
    }

    /**
     * This screen only sends the store info request, so this and the remaining ResultListener
     * callbacks are left empty.
     */
    @Override
    public void onProductList(ProductListDO pldo) {

    }

    @Override
    public void onAddUpdateCart(BaseResponseDO brdo) {

    }

    @Override
    public void onCartList(CartListDO cldo) {

    }

    @Override
    public void onDeleteCart(BaseResponseDO brdo) {

    }

    @Override
    public void onProductDetails(ProductDetailsDO pddo) {

    }

    @Override
    public void onAddressList(AddressListDO aldo) {

    }

    @Override
    public void onDeleteAddress(BaseResponseDO brdo) {

    }

    @Override
    public void onAddAddress(BaseResponseDO brdo) {

    }

    @Override
    public void onProductPincodeVerification(ProductPincodeVerification pincodeVerification) {

    }

    @Override
    public void onStoreList(StoreListDO sldo) {
    }

    @Override
    public void onOrderHistoryList(OrderHistoryListDO ohldo) {

    }

    @Override
    public void onOrderPayment(OrderPaymentDO opdo) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusDO psdo) {

    }

    @Override
    public void onClearCart(BaseResponseDO brdo) {

    }
}
