/*
 * Shows a store's products in a two-column grid, paging through them as the user scrolls and
 * narrowing them with a search box. Each load goes through loadProducts, which asks
 * EcommerceService for the page described by storeId, categoryId, searchText and pageNumber. The
 * service reports back through the ResultListener methods, of which only onProductList,
 * onClearCart and onError do work here. A resume, a new search or a cleared cart empties the
 * shared products list, resets pageNumber to 1 and loads again, while scrolling to the end appends
 * the next page. Choosing a pincode in PincodeSheet saves it in Preferences and clears the cart,
 * which then triggers a fresh load.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ecommerce;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.AddressListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.CartListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.OrderHistoryListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.OrderPaymentDO;
import com.zaldeto.arccustomerapp.model.ecommerce.Product;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductDetailsDO;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductPincodeVerification;
import com.zaldeto.arccustomerapp.model.ecommerce.StoreInfoDO;
import com.zaldeto.arccustomerapp.model.ecommerce.StoreListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import app.ecommerce.adapter.ProductListAdapter;
import app.ecommerce.api.EcommerceService;
import app.ecommerce.sheet.PincodeSheet;

/**
 * Acts as the listener for its own EcommerceService and for the pincode sheet, so service results
 * and chosen pincodes both arrive as calls on this activity.
 */
public class CommerceProductListActivity extends AppCompatActivity implements View.OnClickListener, EcommerceService.ResultListener, PincodeSheet.PincodeListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public RelativeLayout cartLayout,pincodeLayout;
    public TextView cartCountText,noDataText,pincodeText,changePincodeText;
    public ImageView filterImage;
    public NestedScrollView scrollView;
    public EditText searchInput;
    public RecyclerView productList;
    public SpinKitView loader;
    public String storeId = "";
    /**
     * Nothing in this class assigns categoryId, so requests from here go out with it empty unless
     * it is set from outside.
     */
    public String categoryId = "";
    /**
     * pageNumber is 1-based and names the page the next loadProducts asks for. totalCount holds
     * the server's total of matching products from the last non-empty response; it stays 0 until
     * one arrives, which keeps paging off.
     */
    public int pageNumber = 1,totalCount;
    public String searchText = "";

    /**
     * Backing list shared with productAdapter; this class only clears it and appends to it rather
     * than reassigning it, so the adapter keeps seeing the same instance.
     */
    public ArrayList<Product> products = new ArrayList<>();
    public ProductListAdapter productAdapter;
    public EcommerceService presenter;
    public GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commerce_product_list);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            cartLayout = findViewById(R.id.relativeCart);
            cartCountText = findViewById(R.id.lblCartCount);
            filterImage = findViewById(R.id.imgFilter);
            scrollView = findViewById(sdk.chat.ui.R.id.scrollView);
            searchInput = findViewById(R.id.etSearchProduct);
            productList = findViewById(R.id.rvProduct);
            noDataText = findViewById(R.id.lblNoFound);
            loader = findViewById(R.id.spinKitView);
            pincodeLayout = findViewById(R.id.lytPincode);
            pincodeText = findViewById(R.id.lblPincode);
            changePincodeText = findViewById(R.id.lblChange);

            backButton.setOnClickListener(this);
            cartLayout.setOnClickListener(this);
            filterImage.setOnClickListener(this);
            pincodeLayout.setOnClickListener(this);
            changePincodeText.setOnClickListener(this);

            // The extra is read once here; a missing or empty extra leaves storeId as "".
            if(getIntent().getStringExtra("storeId") != null && !getIntent().getStringExtra("storeId").equalsIgnoreCase(""))
                storeId = getIntent().getStringExtra("storeId");

            // The grid, empty message, loader and cart badge start hidden and are revealed later
            // by loadProducts and onProductList as data arrives.
            AppUtils.hideViews(productList, noDataText, loader, cartCountText, filterImage);

            // The service gets this activity both as its context and as its listener, so responses
            // to presenter calls come back to the callbacks below.
            presenter = new EcommerceService(this);
            presenter.listener = this;

            productAdapter = new ProductListAdapter(this,products);
            gridLayoutManager = new GridLayoutManager(this,2);
            productList.setLayoutManager(gridLayoutManager);
            productList.setHasFixedSize(true);
            // Nested scrolling is turned off so the outer NestedScrollView does the scrolling and
            // reports position, which is why paging is driven from the scroll view's listener.
            productList.setNestedScrollingEnabled(false);
            productList.setAdapter(productAdapter);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // load the next page once the bottom is reached while scrolling down
                    if ((scrollView.getChildAt(scrollView.getChildCount() - 1) != null) && (scrollY >= (scrollView.getChildAt(scrollView.getChildCount() - 1).getMeasuredHeight() - scrollView.getMeasuredHeight())))
                        if(scrollY > oldScrollY) {
                            int visibleItemCount = gridLayoutManager.getChildCount();
                            int totalItemCount = gridLayoutManager.getItemCount();
                            int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                            // Pages only while fewer items are loaded than the server total: with
                            // totalCount 25 and 20 items, 20 <= 24 lets it page, while at 25 items
                            // 25 <= 24 fails. Before the first non-empty response totalCount is 0,
                            // so the test is 0 <= -1 and nothing pages.
                            if (totalItemCount <= totalCount-1) {
                                // The last loaded item is on screen when the first visible
                                // position plus the visible child count reaches the item count,
                                // e.g. first visible 16 plus 4 visible reaches 20 loaded items.
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    // pageNumber is raised before the request, so an empty later
                                    // page leaves it raised and the list unchanged, since
                                    // onProductList ignores empty pages past the first.
                                    pageNumber++;
                                    loadProducts();
                                }
                            }
                        }
                }
            });

            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Searching starts at two characters; a single character changes nothing and
                    // the previous results stay. Each qualifying keystroke clears the list and
                    // restarts at page 1.
                    if (s.length() >= 2) {
                        products.clear();
                        productAdapter.notifyDataSetChanged();
                        searchText = String.valueOf(s);
                        pageNumber = 1;
                        loadProducts();
                    }
                    else if(s.length() == 0){
                        products.clear();
                        productAdapter.notifyDataSetChanged();
                        searchText = "";
                        pageNumber = 1;
                        loadProducts();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } catch (Exception e) {
            // Any failure while wiring views is only logged, and the screen stays in whatever
            // state it had reached.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The error string names the request that failed: RETRY repeats the product load for
     * "ProductList" and the cart clear for "ClearCart", and does nothing for any other value.
     */
    @Override
    public void onError(final String error) {
        AppUtils.hideViews(loader);
        try {
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(error.equalsIgnoreCase("ProductList"))
                        reloadProducts(CommerceProductListActivity.this);
                    else if(error.equalsIgnoreCase("ClearCart"))
                        clearCart(CommerceProductListActivity.this);
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClearCart(BaseResponseDO response) {
        // Closes the wait dialog opened by clearCart, then refetches from page 1 so the list and
        // cart badge come from a fresh response.
        AppUtils.dismissProgressDialog(CommerceProductListActivity.this);
        try {
            products.clear();
            productAdapter.notifyDataSetChanged();
            pageNumber = 1;
            loadProducts();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * These helpers take the activity explicitly so the snackbar retry and dialog callbacks can
     * reach it; clearCart shows a blocking wait dialog that onClearCart dismisses.
     */
    public static void clearCart(CommerceProductListActivity activity){
        AppUtils.showPleaseWait(activity);
        try {
            activity.presenter.clearCart();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public static void reloadProducts(CommerceProductListActivity activity){
        activity.loadProducts();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the pincode banner from Preferences each time the screen returns, e.g. from
        // the cart screen; an empty stored pincode shows the prompt with a "Set" link, otherwise
        // the value with "Change".
        if(Preferences.getInstance().getString(Preferences.productCartPincode,"").equalsIgnoreCase("")) {
            AppUtils.applyRegularTypeface(CommerceProductListActivity.this, pincodeText);
            pincodeText.setText("Set pincode to see product availabilty");
            changePincodeText.setText("Set");
        }
        else{
            AppUtils.applySemiboldTypeface(CommerceProductListActivity.this, pincodeText);
            pincodeText.setText(new StringBuilder().append("Pincode - ").append(Preferences.getInstance().getString(Preferences.productCartPincode,"")).toString());
            changePincodeText.setText("Change");
        }

        // Every resume, including the first one after onCreate, clears the list and reloads page
        // 1, so this is where the initial load happens.
        products.clear();
        productAdapter.notifyDataSetChanged();
        pageNumber = 1;
        loadProducts();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.relativeCart:
                startActivity(new Intent(CommerceProductListActivity.this,CartProductListingActivity.class));
                break;

            // Tapping either the banner or its link opens the pincode sheet; the chosen value
            // comes back through onPincodeEntered.
            case R.id.lblChange:
            case R.id.lytPincode:
                PincodeSheet filterSheet = new PincodeSheet();
                filterSheet.show(getSupportFragmentManager(), "");
                break;

            case R.id.imgFilter:
                AppUtils.showAlert(CommerceProductListActivity.this,"Coming Soon","Alert");
                break;

            case R.id.backBtn:
                finish();
                break;
        }
    }

    /**
     * Hides the empty message and shows the loader before asking for the page described by the
     * current fields; the loader is hidden again in onProductList or onError.
     */
    public final void loadProducts(){
        try {
            AppUtils.hideViews(noDataText);
            AppUtils.showViews(loader);
            presenter.getProductList(storeId,categoryId,searchText,pageNumber);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStoreList(StoreListDO storeList) {

    }

    @Override
    public void onAddressList(AddressListDO address) {

    }

    @Override
    public void onAddAddress(BaseResponseDO response) {

    }

    @Override
    public void onDeleteAddress(BaseResponseDO response) {

    }

    @Override
    public void onStoreInfo(StoreInfoDO storeInfo) {

    }

    @Override
    public void onProductList(ProductListDO productList) {
        AppUtils.hideViews(loader);
        try {
            // The cart badge shows the server's cart count only when it is a positive number; a
            // null, empty or zero count hides it, and a non-numeric one throws into the catch
            // below, skipping the list update too.
            if(productList.getTotalCartCount() != null && !productList.getTotalCartCount().equalsIgnoreCase("")) {
                if (Integer.parseInt(productList.getTotalCartCount()) > 0) {
                    AppUtils.showViews(cartCountText);
                    cartCountText.setText(productList.getTotalCartCount());
                } else
                    AppUtils.hideViews(cartCountText);
            } else
                AppUtils.hideViews(cartCountText);

            // handle ui according to the list
            if(productList.getProducts().size() == 0){
                // An empty first page means no matches and shows the message; an empty later page
                // means the end was reached and leaves the list as it is.
                if(pageNumber == 1) {
                    AppUtils.hideViews(this.productList);
                    AppUtils.showViews(noDataText);
                }
            }else{
                AppUtils.hideViews(noDataText);
                AppUtils.showViews(this.productList);

                // totalCount is refreshed only from non-empty pages and feeds the scroll
                // listener's paging check.
                totalCount = Integer.parseInt(productList.getTotalCount());
                products.addAll(productList.getProducts());
                productAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onProductDetails(ProductDetailsDO productDetails) {

    }

    @Override
    public void onCartList(CartListDO cartList) {

    }

    @Override
    public void onProductPincodeVerification(ProductPincodeVerification productPincodeVerification) {

    }

    @Override
    public void onAddUpdateCart(BaseResponseDO response) {

    }

    @Override
    public void onDeleteCart(BaseResponseDO response) {

    }

    @Override
    public void onOrderPayment(OrderPaymentDO orderPayment) {

    }

    @Override
    public void onOrderHistoryList(OrderHistoryListDO orderHistory) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusDO paymentStatus) {

    }

    /**
     * Asks for confirmation before applying a new pincode because the OK path clears the cart;
     * Cancel or any button other than OK only dismisses the dialog.
     */
    @Override
    public void onPincodeEntered(final String pincode) {
        try {
            AppUtils.showConfirmDialogCancelable(this,
                    "If you change the pincode then previously added products will be removed from cart",
                    "Alert",
                    "Ok",
                    "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            switch (id) {
                                default:
                                    dialog.dismiss();
                                    break;

                                case DialogInterface.BUTTON_POSITIVE:
                                    //OK ACTION POSITIVE FUNCTION
                                    Preferences.getInstance().saveString(Preferences.productCartPincode,pincode);

                                    // Same banner update as in onResume; reading the value back
                                    // from Preferences means an empty pincode shows the prompt
                                    // again.
                                    if(Preferences.getInstance().getString(Preferences.productCartPincode,"").equalsIgnoreCase("")) {
                                        AppUtils.applyRegularTypeface(CommerceProductListActivity.this, pincodeText);
                                        pincodeText.setText("Set pincode to see product availabilty");
                                        changePincodeText.setText("Set");
                                    }
                                    else{
                                        AppUtils.applySemiboldTypeface(CommerceProductListActivity.this, pincodeText);
                                        pincodeText.setText(new StringBuilder().append("Pincode - ").append(Preferences.getInstance().getString(Preferences.productCartPincode,"")).toString());
                                        changePincodeText.setText("Change");
                                    }

                                    // Clearing the cart leads to onClearCart, which reloads the
                                    // first page.
                                    clearCart(CommerceProductListActivity.this);

                                    break;
                            }
                        }
                    },true,false);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
