/*
 * Product details screen. onCreate binds and hides the views and takes the store, product and
 * variant ids from the launching intent. onResume asks EcommerceService for the product, and its
 * ResultListener callbacks fill in or hide each section. The ids are shared by every request.
 * deliveryAvailable and inStock are set from responses and gate adding to the cart. Entering a new
 * pincode first clears the cart, and onClearCart then re-verifies the pincode and reloads the
 * product. A carousel with more than one image is advanced by AutoScrollTask, posted on the
 * handler every five seconds.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ecommerce;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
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
import com.rd.PageIndicatorView;

import app.ecommerce.api.EcommerceService;
import app.ecommerce.api.ProductPincodeVerificationCallback;
import app.ecommerce.adapter.ProductMediaAdapter;
import app.ecommerce.sheet.VariantSheet;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

public class CommerceProductDetailsActivity extends AppCompatActivity implements View.OnClickListener, EcommerceService.ResultListener, VariantSheet.VariantListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public RelativeLayout cartLayout;
    public TextView cartCountText;
    public RelativeLayout productImageLayout;
    public RecyclerView productImageList;
    public PageIndicatorView pageIndicator;
    public TextView productNameText;
    public TextView categoryText;
    public RelativeLayout typeLayout;
    public ImageView typeImage;
    public TextView typeText;
    public LinearLayout priceLayout;
    public TextView newPriceText;
    public TextView oldPriceText;
    public TextView noStockText;
    public View variantsDivider;
    public TextView firstVariantText;
    public View firstVariantDivider;
    public TextView secondVariantText;
    public View secondVariantDivider;
    public View locationDivider;
    public RelativeLayout changeLocationLayout;
    public TextView storeNameText;
    public EditText pinCodeInput;
    public TextView changeDeliveryText;
    public TextView deliveryResultText;
    public View descDivider;
    public TextView descText;
    public TextView shortDescText;
    public ReadMoreTextView longDescText;
    public TextView otherDescText;
    public Button addCartButton;

    /**
     * Parameters for every details, verification and cart request. The ids start empty and are
     * replaced only by non-empty intent extras or, for the variant, by a pick in the variant
     * sheet. quantity is never reassigned here, so one unit is added per request.
     */
    public String storeId = "", productId = "", productVariantId = "", quantity = "1";
    /**
     * Both flags gate the add-to-cart click. They are set from onProductDetails and
     * onProductPincodeVerification and stay false until a response says otherwise.
     */
    public boolean deliveryAvailable = false, inStock = false;
    /**
     * Latest details response. It is null until the first onProductDetails, and the variant click
     * handlers read their variant lists from it.
     */
    public ProductDetailsDO productDetails;
    public EcommerceService presenter;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the posted carousel task can touch views.
     */
    public Handler handler = new Handler();
    /**
     * A single shared instance, also reused by AutoScrollTask. Keeping one instance lets
     * removeCallbacks cancel the pending scroll before it is restarted.
     */
    public Runnable autoScrollTask;
    /**
     * Current carousel page. The scroll listener updates it on swipes and AutoScrollTask updates
     * it on each automatic step, so automatic scrolling continues from wherever the user left off.
     */
    public int currentImagePosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call, or every lookup returns null.
        setContentView(R.layout.activity_commerce_product_details);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            cartLayout = findViewById(R.id.relativeCart);
            cartCountText = findViewById(R.id.lblCartCount);
            productImageLayout = findViewById(R.id.lytProductImg);
            productImageList = findViewById(R.id.rvProductImg);
            pageIndicator = findViewById(R.id.pageIndicator);
            productNameText = findViewById(R.id.lblProductName);
            categoryText = findViewById(R.id.lblProductCategory);
            typeLayout = findViewById(R.id.lytType);
            typeImage = findViewById(R.id.imgType);
            typeText = findViewById(R.id.lblProductType);
            priceLayout = findViewById(R.id.lytPrice);
            newPriceText = findViewById(R.id.txtNewPrice);
            oldPriceText = findViewById(R.id.txtOldPrice);
            noStockText = findViewById(R.id.lblNoStock);
            variantsDivider = findViewById(R.id.divProductVariants);
            firstVariantText = findViewById(R.id.txtFirstVariant);
            firstVariantDivider = findViewById(R.id.divFirstVariant);
            secondVariantText = findViewById(R.id.txtSecondVariant);
            secondVariantDivider = findViewById(R.id.divSecondVariant);
            locationDivider = findViewById(R.id.divLocationChange);
            storeNameText = findViewById(R.id.lblStoreName);
            changeLocationLayout = findViewById(R.id.lytChangeLocation);
            pinCodeInput = findViewById(R.id.etPinCode);
            changeDeliveryText = findViewById(R.id.lblChangeDelivery);
            deliveryResultText = findViewById(R.id.lblResultDelivery);
            descDivider = findViewById(R.id.divProductDesc);
            shortDescText = findViewById(R.id.lblProductShortDesc);
            descText = findViewById(R.id.lblProductDesc);
            longDescText = findViewById(R.id.lblProductLongDesc);
            otherDescText = findViewById(R.id.lblOtherDesc);
            addCartButton = findViewById(R.id.btnAddCart);

            backButton.setOnClickListener(this);
            cartLayout.setOnClickListener(this);
            firstVariantText.setOnClickListener(this);
            secondVariantText.setOnClickListener(this);
            cartCountText.setOnClickListener(this);
            changeDeliveryText.setOnClickListener(this);
            addCartButton.setOnClickListener(this);

            // Every content-dependent view starts hidden. onProductDetails later shows only the
            // sections the response actually fills.
            AppUtils.hideViews(cartCountText, productImageLayout, productNameText, categoryText, typeLayout, deliveryResultText, priceLayout, cartLayout);
            AppUtils.hideViews(variantsDivider, firstVariantText, firstVariantDivider, secondVariantText, secondVariantDivider, descDivider, descText, shortDescText, longDescText);
            AppUtils.hideViews(locationDivider, changeLocationLayout, deliveryResultText, otherDescText, addCartButton);

            // An extra replaces the default only when it is present and non-empty, so the id
            // fields are never null when passed to requests.
            if (getIntent().getStringExtra("storeId") != null && !getIntent().getStringExtra("storeId").equalsIgnoreCase(""))
                storeId = getIntent().getStringExtra("storeId");
            if (getIntent().getStringExtra("productId") != null && !getIntent().getStringExtra("productId").equalsIgnoreCase(""))
                productId = getIntent().getStringExtra("productId");
            if (getIntent().getStringExtra("productVariantId") != null && !getIntent().getStringExtra("productVariantId").equalsIgnoreCase(""))
                productVariantId = getIntent().getStringExtra("productVariantId");

            presenter = new EcommerceService(this);
            // Registers this activity to receive the service's results, so the on... callbacks
            // below are where every request ends.
            presenter.listener = this;
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.relativeCart:
            // Both the cart icon and its count badge open the cart list.
            case R.id.lblCartCount:
                startActivity(new Intent(this, CartProductListingActivity.class));
                break;
            case R.id.txtFirstVariant:
                // The color and size lists and the mode are handed to VariantSheet through static
                // fields, which must be set before show(). Mode "first" is used for the color
                // entry and "second" for size. The chosen id comes back through onVariantSelected.
                if (productDetails.getColorVarients() != null && productDetails.getColorVarients().size() > 0) {
                    VariantSheet.colorVariants = productDetails.getColorVarients();
                    VariantSheet.sizeVariants = productDetails.getSizeVarients();
                    VariantSheet.variantMode = "first";
                    VariantSheet bottomSheet = new VariantSheet();
                    bottomSheet.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.txtSecondVariant:
                if (productDetails.getSizeVarients() != null && productDetails.getSizeVarients().size() > 0) {
                    VariantSheet.colorVariants = productDetails.getColorVarients();
                    VariantSheet.sizeVariants = productDetails.getSizeVarients();
                    VariantSheet.variantMode = "second";
                    VariantSheet bottomSheet = new VariantSheet();
                    bottomSheet.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.lblChangeDelivery:
                AppUtils.hideKeyboard(this, mainContainer);
                // An empty input shows a toast. An input equal to the saved pincode does nothing,
                // with no dialog and no request. A different pincode asks for confirmation. Only
                // on OK is it saved and the cart cleared, and onClearCart then verifies it and
                // reloads the product.
                if (!pinCodeInput.getText().toString().equalsIgnoreCase("")) {
                    if (!Preferences.getInstance().getString(Preferences.productCartPincode, "").equalsIgnoreCase(pinCodeInput.getText().toString())) {
                        AppUtils.showConfirmDialogCancelable(this, "If you change the pincode then previously added products will be removed from cart", "Alert", "Ok", "Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    Preferences.getInstance().saveString(Preferences.productCartPincode, pinCodeInput.getText().toString());
                                    clearCart();
                                }
                            }
                        }, true, false);
                    }
                } else {
                    AppUtils.showErrorToast(this, "Enter valid pincode");
                }
                break;
            case R.id.btnAddCart:
                // Checks run in order: payments or cash must be allowed, then delivery must be
                // verified for the pincode, then the product must be in stock. Only when all three
                // pass is the product added.
                if (AppApplication.isPaymentEnabled || AppApplication.isEcommerceCashPaymentAllowed) {
                    AppUtils.hideKeyboard(this, mainContainer);
                    if (deliveryAvailable) {
                        if (inStock)
                            addToCart();
                        else
                            AppUtils.showAlert(this, "Stock not available", "Alert");
                    } else {
                        AppUtils.showAlert(this, "Please verify the pincode before add the product in the cart", "Alert");
                    }
                } else {
                    AppUtils.showAlert(this, "Contact your fitness center for more info on payments", "Payments Disabled");
                }
                break;
        }
    }

    public final void startAutoScroll() {
        if (autoScrollTask == null) {
            autoScrollTask = new AutoScrollTask(this);
        }
        // The first automatic step happens five seconds after this call. Each step then schedules
        // the next one itself.
        handler.postDelayed(autoScrollTask, 5000);
    }

    public final void clearCart() {
        // The progress dialog stays up until a result arrives through onClearCart or
        // onError("ClearCart").
        AppUtils.showPleaseWait(this);
        try {
            presenter.clearCart();
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    public final void verifyPincode(String pinCode) {
        AppUtils.showPleaseWait(this);
        try {
            // The pincode is saved first because the request reads it back from Preferences. This
            // also makes it the value that retries and later detail loads use.
            Preferences.getInstance().saveString(Preferences.productCartPincode, pinCode);
            // The request carries the user id from Preferences together with the current store,
            // product and variant ids. Its response goes to a ProductPincodeVerificationCallback
            // built around the presenter.
            EcommerceService.api.productPincodeVerification(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, ""), storeId, productId, productVariantId, Preferences.getInstance().getString(Preferences.productCartPincode, "")).enqueue(new ProductPincodeVerificationCallback(presenter));
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onVariantSelected(String productId) {
        AppUtils.showPleaseWait(this);
        try {
            // The chosen variant's id replaces productVariantId. The full reload then refreshes
            // price, stock, media and delivery for that variant.
            productVariantId = productId;
            loadProductDetails();
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start, so coming back from the cart
        // refreshes the cart count and stock.
        loadProductDetails();
    }

    public final void addToCart() {
        AppUtils.showPleaseWait(this);
        try {
            presenter.addUpdateProductCart(productId, productVariantId, quantity, "");
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    public final void loadProductDetails() {
        AppUtils.showPleaseWait(this);
        try {
            presenter.getProductDetail(storeId, productId, productVariantId);
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onProductDetails(final ProductDetailsDO productDO) {
        // Each section below both shows and hides its views according to the response. Because of
        // this, a reload after a variant change or a cleared cart fully repaints the screen.
        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showViews(locationDivider, changeLocationLayout, cartLayout);
            productDetails = productDO;
            // Badge example: "3" shows the badge with 3, while "0", empty or missing hides it.
            if (productDetails.getTotalCartCount() != null && !productDetails.getTotalCartCount().equalsIgnoreCase("")) {
                if (Integer.parseInt(productDetails.getTotalCartCount()) > 0) {
                    AppUtils.showViews(cartCountText);
                    cartCountText.setText(productDetails.getTotalCartCount());
                } else {
                    AppUtils.hideViews(cartCountText);
                }
            } else {
                AppUtils.hideViews(cartCountText);
            }
            //region product image
            if (productDetails.getProductMedia() != null && productDetails.getProductMedia().size() > 0) {
                AppUtils.showViews(productImageLayout);
                // A new adapter and layout manager are set on every load, so the carousel always
                // reflects the media of the current variant.
                ProductMediaAdapter productMediaAdapter = new ProductMediaAdapter(this, productDetails.getProductMedia());
                productImageList.setLayoutManager(new LinearLayoutManager(CommerceProductDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                productImageList.setNestedScrollingEnabled(false);
                productImageList.setHasFixedSize(true);
                productImageList.setAdapter(productMediaAdapter);
                // The page indicator, snapping, scroll tracking and auto-scroll are set up only
                // when there are two or more images. A single image stays static.
                if (productDetails.getProductMedia().size() > 1) {
                    AppUtils.showViews(pageIndicator);
                    productImageList.setItemAnimator(new DefaultItemAnimator());
                    // SnapHelper.attachToRecyclerView throws when an OnFlingListener is already
                    // set. Clearing it lets a reload attach a new PagerSnapHelper after the
                    // previous one.
                    productImageList.setOnFlingListener(null);
                    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                    pagerSnapHelper.attachToRecyclerView(productImageList);
                    pageIndicator.setCount(productMediaAdapter.getItemCount());

                    productImageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // When a swipe settles, the first visible item becomes the current
                                // page. Because of PagerSnapHelper, that item is the snapped page.
                                currentImagePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentImagePosition);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // Also updated during scrolling, so the indicator follows the finger
                            // and the automatic smooth scroll.
                            currentImagePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentImagePosition);
                        }
                    });

                    // Cancels any pending step before starting a new one, so repeated loads do not
                    // leave several timers advancing the carousel.
                    if (autoScrollTask != null)
                        handler.removeCallbacks(autoScrollTask);
                    startAutoScroll();
                } else {
                    AppUtils.hideViews(pageIndicator);
                }
            } else {
                AppUtils.hideViews(productImageLayout);
            }
            //endregion
            //region common detail
            if (productDetails.getProductName() != null && !productDetails.getProductName().equalsIgnoreCase("")) {
                AppUtils.showViews(productNameText);
                productNameText.setText(productDetails.getProductName());
            } else {
                AppUtils.hideViews(productNameText);
            }
            if (productDetails.getCategoryName() != null && !productDetails.getCategoryName().equalsIgnoreCase("")) {
                AppUtils.showViews(categoryText);
                categoryText.setText(productDetails.getCategoryName());
            } else {
                AppUtils.hideViews(categoryText);
            }
            //endregion
            // Product Type
            if (productDetails.getProductType() != null && !productDetails.getProductType().equalsIgnoreCase("")) {
                AppUtils.showViews(typeLayout);
                // The match ignores case. Only VEG, NONVEG and VEGAN have an icon and label, and
                // any other value hides the whole type row.
                if (productDetails.getProductType().equalsIgnoreCase("VEG")) {
                    AppUtils.showViews(typeImage, typeText);
                    typeImage.setImageResource(R.drawable.vegetarian_food_icon);
                    typeText.setText("Veg");
                } else if (productDetails.getProductType().equalsIgnoreCase("NONVEG")) {
                    AppUtils.showViews(typeImage, typeText);
                    typeImage.setImageResource(R.drawable.non_vegetarian_food_icon);
                    typeText.setText("Non Veg");
                } else if (productDetails.getProductType().equalsIgnoreCase("VEGAN")) {
                    AppUtils.showViews(typeImage, typeText);
                    typeImage.setImageResource(R.drawable.vegan_food_icon);
                    typeText.setText("Vegan");
                } else {
                    AppUtils.hideViews(typeLayout);
                }
            } else {
                AppUtils.hideViews(typeLayout);
            }
            // Price
            String discountPrice = productDetails.getDiscountedPrice();
            // "", "0" and "None" all mean no discount, so only the price is shown. Otherwise the
            // discounted price is shown as the new price and the price as the old one. For
            // example, price 500 with discount 450 shows "Rs. 450" and "Rs. 500".
            if (discountPrice.equals("") || discountPrice.equals("0") || discountPrice.equals("None")) {
                newPriceText.setText("Rs. " + productDetails.getPrice());
                AppUtils.hideViews(oldPriceText);
                AppUtils.showViews(priceLayout);
            } else {
                AppUtils.showViews(oldPriceText, priceLayout);
                newPriceText.setText("Rs. " + discountPrice);
                oldPriceText.setText("Rs. " + productDetails.getPrice());
            }
            // Quantity
            if (productDetails.getStoreQuantity() != null && !productDetails.getStoreQuantity().equalsIgnoreCase("")) {
                // The store quantity decides stock. For example, "5" sets inStock and shows the
                // button. "0" shows a red Out of Stock label and hides the button. A missing value
                // hides both the label and the button.
                if (Integer.parseInt(productDetails.getStoreQuantity()) > 0) {
                    inStock = true;
                    AppUtils.hideViews(noStockText);
                    AppUtils.showViews(addCartButton);
                    addCartButton.setText("Add Cart");
                } else {
                    inStock = false;
                    AppUtils.showViews(noStockText);
                    AppUtils.hideViews(addCartButton);
                    noStockText.setText("Out of Stock");
                    noStockText.setTextColor(getResources().getColor(R.color.errorToast));
                }
            } else {
                inStock = false;
                AppUtils.hideViews(noStockText, addCartButton);
            }
            //region Variants
            if (productDetails.getColor() != null && !productDetails.getColor().equalsIgnoreCase("")) {
                AppUtils.showViews(firstVariantText, firstVariantDivider);
                firstVariantText.setText(productDetails.getColor());
            } else {
                AppUtils.hideViews(firstVariantText, firstVariantDivider);
            }
            if (productDetails.getSize() != null && !productDetails.getSize().equalsIgnoreCase("")) {
                AppUtils.showViews(secondVariantText, secondVariantDivider);
                secondVariantText.setText(productDetails.getSize());
            } else {
                AppUtils.hideViews(secondVariantText, secondVariantDivider);
            }
            // Variants are shown only when showVariant is "1". Even then, the section divider
            // appears only if a color or size text is visible. Any other value hides all variant
            // views, whatever was decided above.
            if (productDetails.getShowVariant() != null && productDetails.getShowVariant().equalsIgnoreCase("1")) {
                if (firstVariantText.getVisibility() == View.VISIBLE || secondVariantText.getVisibility() == View.VISIBLE) {
                    AppUtils.showViews(variantsDivider);
                } else {
                    AppUtils.hideViews(variantsDivider);
                }
            } else {
                AppUtils.hideViews(firstVariantText, firstVariantDivider, secondVariantText, secondVariantDivider, variantsDivider);
            }
            //endregion
            //region Store
            if (productDetails.getStoreName() != null && !productDetails.getStoreName().equalsIgnoreCase("")) {
                AppUtils.showViews(storeNameText);
                SpannableStringBuilder storeBuilder = new SpannableStringBuilder();
                storeBuilder.append("Store Name - ");
                String storeNameLink = productDetails.getStoreName();
                storeBuilder.append(storeNameLink);
                // Tapping the store name opens StoreInfoActivity for the response's store id.
                ClickableSpan clickStore = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(CommerceProductDetailsActivity.this, StoreInfoActivity.class);
                        intent.putExtra("storeId", productDO.getStoreId());
                        startActivity(intent);
                    }
                };
                // The span covers only the name. "Store Name - " is 13 characters, so for a name
                // "Fit" the text length is 16 and the span runs from 13 to 16.
                storeBuilder.setSpan(clickStore, storeBuilder.length() - storeNameLink.length(), storeBuilder.length(), 0);
                // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                storeNameText.setMovementMethod(LinkMovementMethod.getInstance());
                storeNameText.setText(storeBuilder, TextView.BufferType.SPANNABLE);
            } else {
                AppUtils.hideViews(storeNameText);
            }
            //endregion
            //region verify pincode
            if (Preferences.getInstance().getString(Preferences.productCartPincode, "").equalsIgnoreCase("")) {
                AppUtils.hideViews(deliveryResultText);
                deliveryAvailable = false;
            } else {
                pinCodeInput.setText(Preferences.getInstance().getString(Preferences.productCartPincode, ""));
                if (productDetails.getIsProductVerified() != null && productDetails.getIsProductVerified().equalsIgnoreCase("1")) {
                    deliveryAvailable = true;
                    AppUtils.showViews(deliveryResultText);
                    deliveryResultText.setTextColor(getResources().getColor(sdk.chat.ui.R.color.blue));
                    deliveryResultText.setText("Delivery available on this pincode");
                } else {
                    deliveryAvailable = false;
                    AppUtils.showViews(deliveryResultText);
                    deliveryResultText.setTextColor(getResources().getColor(sdk.chat.ui.R.color.red));
                    deliveryResultText.setText("Delivery not available on this pincode");
                }
            }
            //endregion
            //region About
            if (productDetails.getShortDescription() != null && !productDetails.getShortDescription().equalsIgnoreCase("")) {
                AppUtils.showViews(shortDescText);
                shortDescText.setText(productDetails.getShortDescription());
            } else {
                AppUtils.hideViews(shortDescText);
            }
            if (productDetails.getLongDescription() != null && !productDetails.getLongDescription().equalsIgnoreCase("")) {
                AppUtils.showViews(longDescText);
                longDescText.setText(productDetails.getLongDescription());
            } else {
                AppUtils.hideViews(longDescText);
            }
            // Nutrition values are joined into one block. A newline is added only before entries
            // after the first. For example, protein 20 and fats 3 give "Protein : 20 g\nFats : 3
            // g". Entries that are empty or missing are skipped.
            SpannableStringBuilder proteinBuilder = new SpannableStringBuilder();
            if (productDetails.getProtein() != null && !productDetails.getProtein().equalsIgnoreCase("")) {
                proteinBuilder.append("Protein : " + productDetails.getProtein() + " g");
            }
            if (productDetails.getCalories() != null && !productDetails.getCalories().equalsIgnoreCase("")) {
                if (proteinBuilder.length() > 0) {
                    proteinBuilder.append("\nCalories : " + productDetails.getCalories() + " g");
                } else {
                    proteinBuilder.append("Calories : " + productDetails.getCalories() + " g");
                }
            }
            if (productDetails.getFats() != null && !productDetails.getFats().equalsIgnoreCase("")) {
                if (proteinBuilder.length() > 0) {
                    proteinBuilder.append("\nFats : " + productDetails.getFats() + " g");
                } else {
                    proteinBuilder.append("Fats : " + productDetails.getFats() + " g");
                }
            }
            if (productDetails.getFiber() != null && !productDetails.getFiber().equalsIgnoreCase("")) {
                if (proteinBuilder.length() > 0) {
                    proteinBuilder.append("\nFiber : " + productDetails.getFiber() + " g");
                } else {
                    proteinBuilder.append("Fiber : " + productDetails.getFiber() + " g");
                }
            }
            if (productDetails.getCarbs() != null && !productDetails.getCarbs().equalsIgnoreCase("")) {
                if (proteinBuilder.length() > 0) {
                    proteinBuilder.append("\nCarbs : " + productDetails.getCarbs() + " g");
                } else {
                    proteinBuilder.append("Carbs : " + productDetails.getCarbs() + " g");
                }
            }
            // Unlike the entries above, BCAA, EAA, KCL and glutamic acid are printed without a
            // unit.
            if (productDetails.getBCAA() != null && !productDetails.getBCAA().equalsIgnoreCase("")) {
                if (proteinBuilder.length() > 0) {
                    proteinBuilder.append("\nBCAA : " + productDetails.getBCAA());
                } else {
                    proteinBuilder.append("BCAA : " + productDetails.getBCAA());
                }
            }
            if (productDetails.getEAA() != null && !productDetails.getEAA().equalsIgnoreCase("")) {
                if (proteinBuilder.length() > 0) {
                    proteinBuilder.append("\nEAA : " + productDetails.getEAA());
                } else {
                    proteinBuilder.append("EAA : " + productDetails.getEAA());
                }
            }
            if (productDetails.getKCL() != null && !productDetails.getKCL().equalsIgnoreCase("")) {
                if (proteinBuilder.length() > 0) {
                    proteinBuilder.append("\nKCL : " + productDetails.getKCL());
                } else {
                    proteinBuilder.append("KCL : " + productDetails.getKCL());
                }
            }
            if (productDetails.getGlutamicAcid() != null && !productDetails.getGlutamicAcid().equalsIgnoreCase("")) {
                if (proteinBuilder.length() > 0) {
                    proteinBuilder.append("\nGlutamic ACID : " + productDetails.getGlutamicAcid());
                } else {
                    proteinBuilder.append("Glutamic ACID : " + productDetails.getGlutamicAcid());
                }
            }
            // The block is shown only when at least one nutrition value was present.
            if (proteinBuilder.length() > 0) {
                AppUtils.showViews(otherDescText);
                otherDescText.setText(proteinBuilder);
            } else {
                AppUtils.hideViews(otherDescText);
            }
            // The About heading and its divider appear only when at least one of the short, long
            // or nutrition texts is visible.
            if (shortDescText.getVisibility() == View.VISIBLE || longDescText.getVisibility() == View.VISIBLE || otherDescText.getVisibility() == View.VISIBLE) {
                AppUtils.showViews(descDivider, descText);
            } else {
                AppUtils.hideViews(descDivider, descText);
            }
            //endregion
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onProductPincodeVerification(ProductPincodeVerification productPincodeVerification) {
        AppUtils.dismissProgressDialog(this);
        try {
            // Uses the same rule as the details response: status "1" means delivery is available,
            // and anything else, including null, means it is not.
            if (productPincodeVerification.getProductVerificationStatus() != null && productPincodeVerification.getProductVerificationStatus().equalsIgnoreCase("1")) {
                deliveryAvailable = true;
                AppUtils.showViews(deliveryResultText);
                deliveryResultText.setTextColor(getResources().getColor(sdk.chat.ui.R.color.blue));
                deliveryResultText.setText("Delivery available on this pincode");
            } else {
                deliveryAvailable = false;
                AppUtils.showViews(deliveryResultText);
                deliveryResultText.setTextColor(getResources().getColor(sdk.chat.ui.R.color.red));
                deliveryResultText.setText("Delivery not available on this pincode");
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onAddUpdateCart(BaseResponseDO baseResponseDO) {
        AppUtils.dismissProgressDialog(this);
        try {
            // After a successful add, the activity opens the cart and finishes itself, so Back
            // from the cart does not return to this product.
            startActivity(new Intent(this, CartProductListingActivity.class));
            finish();
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onClearCart(BaseResponseDO baseResponseDO) {
        try {
            // After the cart is cleared, the pincode saved by the confirm dialog is verified and
            // the details are reloaded. Both requests show the progress dialog.
            verifyPincode(Preferences.getInstance().getString(Preferences.productCartPincode, ""));
            loadProductDetails();
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onError(final String action) {
        AppUtils.dismissProgressDialog(this);
        try {
            // The failed action's name chooses what RETRY re-runs. AddUpdateCart,
            // ProductPincodeVerification and ClearCart repeat their own request, and any other
            // action reloads the product details. Pincode retries use the saved pincode, not the
            // current input.
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action.equalsIgnoreCase("AddUpdateCart")) {
                        addToCart();
                    } else if (action.equalsIgnoreCase("ProductPincodeVerification")) {
                        verifyPincode(Preferences.getInstance().getString(Preferences.productCartPincode, ""));
                    } else if (action.equalsIgnoreCase("ClearCart")) {
                        clearCart();
                    } else {
                        loadProductDetails();
                    }
                }
            });
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onAddressList(AddressListDO addressListObject) {
    }

    @Override
    public void onDeleteAddress(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onAddAddress(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onCartList(CartListDO cartListObject) {
    }

    @Override
    public void onOrderPayment(OrderPaymentDO orderPaymentObject) {
    }

    @Override
    public void onOrderHistoryList(OrderHistoryListDO orderHistoryListObject) {
    }

    @Override
    public void onProductList(ProductListDO productListObject) {
    }

    @Override
    public void onStoreList(StoreListDO storeListObject) {
    }

    @Override
    public void onStoreInfo(StoreInfoDO storeInfoObject) {
    }

    @Override
    public void onDeleteCart(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onPaymentStatus(PaymentStatusDO paymentStatusObject) {
    }
}
