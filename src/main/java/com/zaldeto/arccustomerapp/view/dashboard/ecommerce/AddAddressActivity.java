/*
 * Collects a delivery address, a contact name and mobile, and an address type, then submits them
 * to the ecommerce service as a new or updated address. onCreate binds the views. It then either
 * fills the form from an AddressDO passed in the intent (edit) or prefills the contact from
 * Preferences (add). Submit runs validateInputs, shows a wait dialog and enqueues the addAddress
 * call with this activity as the service listener. The fields addressId, contactName,
 * contactMobile and addressType are shared by onCreate, the click handler, the contact sheet
 * callback, validation and the request. A success dialog returns result code 124 with a status
 * extra of 1, while an error offers a retry snackbar.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ecommerce;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ecommerce.api.AddAddressCallback;
import app.ecommerce.api.EcommerceService;
import app.ecommerce.sheet.AddContactSheet;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.util2.CalorieCalculator;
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
import com.hnw.dancity.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Address form screen that acts as its own click listener, contact sheet listener and ecommerce
 * result listener; of the result callbacks only onAddAddress and onError do any work.
 */
public class AddAddressActivity extends AppCompatActivity implements View.OnClickListener, AddContactSheet.ContactListener, EcommerceService.ResultListener {

    public ImageButton backButton;
    public TextView headingText;
    public EditText buildingNameField;
    public EditText roadAreaField;
    public EditText localityField;
    public EditText cityField;
    public EditText pincodeField;
    public EditText stateField;
    public EditText countryField;
    public TextView personDetailsLabel;
    public TextView changeLabel;
    public TextView homeLabel;
    public TextView officeLabel;
    public TextView otherLabel;
    public Button submitButton;
    public LinearLayout mainContainer;
    /**
     * Stays 0 until the success dialog is confirmed, when it becomes 1 and is sent back as the
     * "status" extra.
     */
    public int resultStatus=0;
    /**
     * Set only when the intent carries an "addressDO" extra, so it is null in add mode;
     * fillFromAddress reads it.
     */
    public AddressDO addressData;
    /**
     * An empty value means the request creates a new address; fillFromAddress sets a non-empty id,
     * which makes the request an update and switches the success message.
     */
    public String addressId ="";
    /**
     * contactName and contactMobile come from Preferences, the edited address or the contact
     * sheet, and validateInputs requires both to be non-empty.
     */
    public String contactName="";
    public String contactMobile="";
    /**
     * Holds "home", "office" or "other" from the labels, or whatever type string the edited
     * address carried, and is sent as is.
     */
    public String addressType="";

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the six ids handled here are the views registered with this
        // listener in onCreate.
        switch(v.getId()){
            case R.id.backBtn: {
                finish();
                break;
            }
            case R.id.lblChange: {
                // The sheet reads these static presets, so they are set before it is created to
                // open it with the current contact; the chosen values come back through
                // onContactSubmitted.
                AddContactSheet.presetName = contactName;
                AddContactSheet.presetNumber = contactMobile;
                AddContactSheet addContactSheet = new AddContactSheet();
                addContactSheet.show(getSupportFragmentManager(),"");
                break;
            }
            case R.id.lblHome: {
                // Each type label stores its type first and then repaints the three labels so the
                // chosen one is highlighted.
                addressType = "home";
                selectAddressType(addressType);
                break;
            }
            case R.id.lblOffice: {
                addressType = "office";
                selectAddressType(addressType);
                break;
            }
            case R.id.lblOther: {
                addressType = "other";
                selectAddressType(addressType);
                break;
            }
            case R.id.btnSubmit: {
                // The keyboard is closed before saving, and saveAddress may still stop at
                // validation without sending anything.
                AppUtils.hideKeyboard(AddAddressActivity.this,mainContainer );
                saveAddress();
                break;
            }
        }
    }

    //============================================================================================//
    //-------------------------------- Address Handlers Callback start ---------------------------//
    //============================================================================================//
    @Override
    public void onAddAddress(BaseResponseDO paResponse) {
        // Closes the wait dialog that saveAddress opened before enqueueing the request.
        AppUtils.dismissProgressDialog(AddAddressActivity.this);
        try {
            String adminMessage = "";
            // A non-empty addressId means this call updated an existing address, so the updated
            // message is used instead of the added one.
            if(!TextUtils.isEmpty(addressId)) {
                adminMessage = getResources().getString(R.string.lbl_address_updated);
            }else {
                adminMessage = getResources().getString(R.string.lbl_address_added);

            }
            // The success dialog passes an empty negative label; the screen closes and returns its
            // result only from this click handler.
            AppUtils.showConfirmDialog(AddAddressActivity.this,adminMessage,"Successful","Ok","", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    resultStatus=1;
                    // The caller receives result code 124 and can read the "status" extra, which
                    // is 1 here.
                    Intent intent = new Intent();
                    intent.putExtra("status",resultStatus);
                    setResult(124,intent);
                    finish();
                }
            });
        }catch (Exception e) {
            // Any failure while building the dialog is only logged, which leaves the screen open
            // with the wait dialog already dismissed.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Deleting is not part of this screen, so this callback has no body.
     */
    @Override
    public void onDeleteAddress(BaseResponseDO b) {

    }

    @Override
    public void onContactSubmitted(String selectedName, String selectedNumber) {
        // The sheet's selection replaces both contact values, which validateInputs and the next
        // request then use.
        try{
            contactName = selectedName;
            contactMobile = selectedNumber;
            // The label is rebuilt as name, " - " and number, so "A" and "123" display as "A -
            // 123".
            personDetailsLabel.setText(contactName + " - " +contactMobile);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
    //============================================================================================//
    //-------------------------------- Address Handlers Callback end -----------------------------//
    //============================================================================================//

    //============================================================================================//
    //---------------------------------- Cart Handlers Callback start ----------------------------//
    //============================================================================================//
    @Override
    public void onCartList(CartListDO cartListResponse) {

    }

    /**
     * The cart, order, product, address list and store callbacks below are required by
     * EcommerceService.ResultListener but have empty bodies here.
     */
    @Override
    public void onDeleteCart(BaseResponseDO b) {
    }

    @Override
    public void onClearCart(BaseResponseDO b) {
    }

    @Override
    public void onAddUpdateCart(BaseResponseDO b) {
    }
    //============================================================================================//
    //---------------------------------- Cart Handlers Callback end ------------------------------//
    //============================================================================================//

    //============================================================================================//
    //---------------------------------- Orders Handlers Callback start --------------------------//
    //============================================================================================//
    @Override
    public void onOrderHistoryList(OrderHistoryListDO orderHistoryResponse) {

    }

    @Override
    public void onOrderPayment(OrderPaymentDO orderPaymentResponse) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusDO b) {

    }




    //============================================================================================//
    //---------------------------------- Orders Handlers Callback end ----------------------------//
    //============================================================================================//

    //============================================================================================//
    //---------------------------------- Products Handlers Callback start ------------------------//
    //============================================================================================//
    @Override
    public void onProductList(ProductListDO productListResponse) {

    }

    @Override
    public void onProductDetails(ProductDetailsDO productDetailsResponse) {

    }

    @Override
    public void onProductPincodeVerification(ProductPincodeVerification productPincodeVerification) {

    }
    //============================================================================================//
    //---------------------------------- Products Handlers Callback end --------------------------//
    //============================================================================================//

    //============================================================================================//
    //---------------------------------- Address Handlers Callback start -------------------------//
    //============================================================================================//
    @Override
    public void onAddressList(AddressListDO addressListResponse) {

    }
    //============================================================================================//
    //---------------------------------- Address Handlers Callback end ---------------------------//
    //============================================================================================//

    //============================================================================================//
    //---------------------------------- Other Handlers Callback start ---------------------------//
    //============================================================================================//
    @Override
    public void onStoreList(StoreListDO storeListResponse) {

    }

    @Override
    public void onStoreInfo(StoreInfoDO storeInfoResponse) {

    }
    //============================================================================================//
    //---------------------------------- Other Handlers Callback end -----------------------------//
    //============================================================================================//


    @Override
    public void onError(String s) {
        // A service error closes the progress dialog; RETRY calls saveAddress again.
        AppUtils.dismissProgressDialog(AddAddressActivity.this);
        // RETRY calls saveAddress, which validates the form again and opens a new wait dialog
        // before re-sending.
        AppUtils.showSnackbarAction(mainContainer, "Unable to save address", 0, "RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_add_address);

        // One try covers all setup, so an exception part way through is only logged and leaves
        // later views unbound and listeners unset.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            buildingNameField = findViewById(R.id.etBuildingName);
            roadAreaField = findViewById(R.id.etRoadArea);
            localityField = findViewById(R.id.etLocality);
            cityField = findViewById(R.id.etCity);
            pincodeField = findViewById(R.id.etPincode);
            stateField = findViewById(R.id.etState);
            countryField = findViewById(R.id.etCountry);
            personDetailsLabel = findViewById(R.id.lblPersonDetails);
            changeLabel = findViewById(R.id.lblChange);
            homeLabel = findViewById(R.id.lblHome);
            officeLabel = findViewById(R.id.lblOffice);
            otherLabel = findViewById(R.id.lblOther);
            submitButton = findViewById(R.id.btnSubmit);
            // Every clickable view points at this activity, and onClick tells them apart by id.
            backButton.setOnClickListener(this);
            changeLabel.setOnClickListener(this);
            homeLabel.setOnClickListener(this);
            officeLabel.setOnClickListener(this);
            otherLabel.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            // Home is chosen before the edit branch so that an address with its own type can
            // override it in fillFromAddress, while a new address starts as home.
            addressType = "home";
            selectAddressType(addressType);
            // The presence of a serializable "addressDO" extra selects edit mode; without it the
            // screen adds a new address.
            if (getIntent().getSerializableExtra("addressDO") != null) {
                addressData = (AddressDO) getIntent().getSerializableExtra("addressDO");
                headingText.setText(getResources().getString(R.string.lbl_edit_address));
                fillFromAddress();

            } else {
                headingText.setText(getResources().getString(R.string.lbl_add_address));
                // The saved user name is used only when non-empty and becomes the contact name and
                // the label's first part.
                if (!Preferences.getInstance().getString(Preferences.userName, "").equalsIgnoreCase(""))  {
                    contactName = Preferences.getInstance().getString(Preferences.userName, "");
                    personDetailsLabel.setText(Preferences.getInstance().getString(Preferences.userName, ""));
                }
                // The mobile is appended after " - " only when a name was already shown; for
                // example a mobile "123" with no saved name shows "123", and with name "A" shows
                // "A - 123".
                if (!Preferences.getInstance().getString(Preferences.userMobile, "").equalsIgnoreCase(""))  {
                    contactMobile =Preferences.getInstance().getString(Preferences.userMobile, "");
                    if (contactName.equalsIgnoreCase(""))
                        personDetailsLabel.append(Preferences.getInstance().getString(Preferences.userMobile, ""));
                    else
                        personDetailsLabel.append( " - " + Preferences.getInstance().getString(Preferences.userMobile, ""));
                }
            }
        } catch (Exception e ) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Validates first and returns without a request when any check fails; otherwise it shows the
     * wait dialog and enqueues the call, leaving onAddAddress or onError to close the dialog.
     */
    public final void saveAddress(){
        try {
            if(!validateInputs())
                return;
            AppUtils.showPleaseWait(this);
            // A fresh service is created on each save, and its listener is set before enqueueing
            // so that the callback can reach this activity.
            EcommerceService ecommerceService = new EcommerceService(this);
            ecommerceService.listener = AddAddressActivity.this;
            // Sends the user id from Preferences, the addressId (empty for a new address), the raw
            // text of the seven fields, then contact name, mobile and type in the order the api
            // method declares.
            EcommerceService.api.addAddress(Constants.appApiKey, Constants.formContentType,Preferences.getInstance().getString(Preferences.userId, ""),addressId,buildingNameField.getText().toString(),roadAreaField.getText().toString(),localityField.getText().toString(),cityField.getText().toString(),pincodeField.getText().toString(),stateField.getText().toString(),countryField.getText().toString(),contactName,contactMobile,addressType).enqueue(new AddAddressCallback(ecommerceService));
        }catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Copies each non-null, non-empty value of addressData into the form and shared fields; blank
     * values leave the field's current content, so the defaults set in onCreate survive.
     */
    public final void fillFromAddress() {
        try {
            // Keeping the id is what turns the later request into an update and chooses the
            // updated message.
            if(addressData.getAddressId() != null && !addressData.getAddressId().equalsIgnoreCase(""))
                addressId = addressData.getAddressId();
            if(addressData.getBuildingName() != null && !addressData.getBuildingName().equalsIgnoreCase(""))
                buildingNameField.setText(addressData.getBuildingName());
            if(addressData.getRoadName() != null && !addressData.getRoadName().equalsIgnoreCase(""))
                roadAreaField.setText(addressData.getRoadName());
            if(addressData.getLocality() != null && !addressData.getLocality().equalsIgnoreCase(""))
                localityField.setText(addressData.getLocality());
            if(addressData.getCity() != null && !addressData.getCity().equalsIgnoreCase(""))
                cityField.setText(addressData.getCity());
            if(addressData.getPincode() != null && !addressData.getPincode().equalsIgnoreCase(""))
                pincodeField.setText(addressData.getPincode());
            if(addressData.getState() != null && !addressData.getState().equalsIgnoreCase(""))
                stateField.setText(addressData.getState());
            if(addressData.getCountry() != null && !addressData.getCountry().equalsIgnoreCase(""))
                countryField.setText(addressData.getCountry());
            // The name is handled before the mobile because the mobile step checks contactName to
            // decide whether to add the " - " separator.
            if(addressData.getContactName() != null && !addressData.getContactName().equalsIgnoreCase("")) {
                contactName = addressData.getContactName();
                personDetailsLabel.setText(addressData.getContactName());
            }
            // With a name "A" and mobile "123" the label becomes "A - 123"; with no name it shows
            // "123" alone.
            if(addressData.getContactMobileNo() != null && !addressData.getContactMobileNo().equalsIgnoreCase("")) {
                contactMobile= addressData.getContactMobileNo();
                if (contactName.equalsIgnoreCase(""))
                    personDetailsLabel.append(addressData.getContactMobileNo());
                else
                    personDetailsLabel.append( " - " + addressData.getContactMobileNo());
            }
            // A stored type overrides the "home" default, and selectAddressType repaints the
            // labels to match it.
            if(addressData.getAddressType() != null && !addressData.getAddressType().equalsIgnoreCase("")) {
                addressType = addressData.getAddressType();
                selectAddressType(addressType);
            }
        }catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
    /**
     * Highlights the label for the given type and resets the other two; the comparison ignores
     * case, and any value other than office or other, including an unknown string, highlights
     * home.
     */
    public final void selectAddressType(String type) {
        try {
            // The selected label gets white text on the primary rounded background, and the others
            // get black text on the white bordered background.
            if(type.equalsIgnoreCase("office")) {
                officeLabel.setTextColor(getResources().getColor(R.color.white));
                officeLabel.setBackgroundResource(R.drawable.rounded_primary_background);
                homeLabel.setTextColor(getResources().getColor(sdk.chat.ui.R.color.black));
                homeLabel.setBackgroundResource(R.drawable.rounded_border_white_background);
                otherLabel.setTextColor(getResources().getColor(sdk.chat.ui.R.color.black));
                otherLabel.setBackgroundResource(R.drawable.rounded_border_white_background);
            } else if(type.equalsIgnoreCase("other")) {
                otherLabel.setTextColor(getResources().getColor(R.color.white));
                otherLabel.setBackgroundResource(R.drawable.rounded_primary_background);
                homeLabel.setTextColor(getResources().getColor(sdk.chat.ui.R.color.black));
                homeLabel.setBackgroundResource(R.drawable.rounded_border_white_background);
                officeLabel.setTextColor(getResources().getColor(sdk.chat.ui.R.color.black));
                officeLabel.setBackgroundResource(R.drawable.rounded_border_white_background);
            } else {
                homeLabel.setTextColor(getResources().getColor(R.color.white));
                homeLabel.setBackgroundResource(R.drawable.rounded_primary_background);
                officeLabel.setTextColor(getResources().getColor(sdk.chat.ui.R.color.black));
                officeLabel.setBackgroundResource(R.drawable.rounded_border_white_background);
                otherLabel.setTextColor(getResources().getColor(sdk.chat.ui.R.color.black));
                otherLabel.setBackgroundResource(R.drawable.rounded_border_white_background);

            }
        }catch (Exception e) {
            // A null type throws on equalsIgnoreCase and ends up here, leaving the labels as they
            // were.
            Logger.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Runs every check without stopping at the first failure, so each empty text field shows its
     * own error in one pass, and returns false if any check failed.
     */
    public final boolean validateInputs() {
        boolean isValidInputs = true;
        // The seven text fields are rejected when CalorieCalculator.isTrimmedEmpty reports them
        // empty, and the error is attached to that field.
        if(CalorieCalculator.isTrimmedEmpty(buildingNameField)) {
            buildingNameField.setError("Enter valid building name");
            isValidInputs = false;
        }
        if(CalorieCalculator.isTrimmedEmpty(roadAreaField)) {
            roadAreaField.setError("Enter valid road or area");
            isValidInputs = false;
        }
        if(CalorieCalculator.isTrimmedEmpty(localityField)) {
            localityField.setError("Enter valid locality");
            isValidInputs = false;
        }
        if(CalorieCalculator.isTrimmedEmpty(cityField)) {
            cityField.setError("Enter valid city");
            isValidInputs = false;
        }
        if(CalorieCalculator.isTrimmedEmpty(pincodeField)) {
            pincodeField.setError("Enter valid pincode");
            isValidInputs = false;
        }
        if(CalorieCalculator.isTrimmedEmpty(stateField)) {
            stateField.setError("Enter valid state");
            isValidInputs = false;
        }
        if(CalorieCalculator.isTrimmedEmpty(countryField)) {
            countryField.setError("Enter valid country");
            isValidInputs = false;
        }
        // Contact name and mobile are checked together and share one toast, because they are set
        // from Preferences, the address or the sheet rather than typed into this form.
        if(TextUtils.isEmpty(contactName) || TextUtils.isEmpty(contactMobile)) {
            AppUtils.showErrorToast(AddAddressActivity.this,"Enter valid contact details");
            isValidInputs = false;
        }

        // addressType is empty only if setup failed before onCreate set "home", since the later
        // assignments give it non-empty values.
        if(TextUtils.isEmpty(addressType)) {
            AppUtils.showErrorToast(AddAddressActivity.this,"select valid address type");
            isValidInputs = false;
        }
        // The value is true only when none of the checks above set it to false.
        return isValidInputs;
    }





}
