/*
 * Lists the user's past orders page by page, with text search, a delivery-status filter picked
 * from a sheet and an order-date filter picked from a calendar. loadOrders sends the user id,
 * searchText, pageNumber and the four filter fields to EcommerceService.api and hands the response
 * to an OrderHistoryListCallback built around a service whose listener is this activity; results
 * come back in onOrderHistoryList or onError. Any change of filter or search, and every resume,
 * clears the shared orders list, resets pageNumber to 1 and reloads, while scrolling to the end
 * appends the next page. Each response also rebuilds the active-filter label and is kept as
 * orderHistory, whose delivery statuses feed the filter sheet.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ecommerce;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.AddressListDO;
import com.zaldeto.arccustomerapp.model.ecommerce.CartList;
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
import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.ecommerce.adapter.OrderHistoryAdapter;
import app.ecommerce.api.EcommerceService;
import app.ecommerce.api.OrderHistoryListCallback;
import app.ecommerce.sheet.DeliveryFilterSheet;

public class OrderHistoryListActivity extends AppCompatActivity implements View.OnClickListener, EcommerceService.ResultListener, DeliveryFilterSheet.FilterListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public RelativeLayout filterLayout;
    public TextView filterText,clearFilterText,emptyText,headingText;
    public ImageView filterImage,dateFilterImage;
    public NestedScrollView scrollView;
    public EditText searchInput;
    public RecyclerView orderList;
    public SpinKitView loader;
    /**
     * pageNumber is 1-based; totalCount is the server total from the last non-empty page and stays
     * 0 until then, which keeps the scroll listener from paging.
     */
    public int pageNumber = 1,totalCount;
    public LinearLayoutManager layoutManager;

    /**
     * Shared with orderAdapter; this class only clears it and appends to it, so the adapter keeps
     * pointing at the same list.
     */
    public ArrayList<CartList> orders = new ArrayList<>();
    public OrderHistoryAdapter orderAdapter;
    /**
     * Set when the filter icon needed a fetch first; the next onOrderHistoryList then opens the
     * filter sheet instead of adding orders.
     */
    public boolean filterRequested = false;
    /**
     * Latest response, kept for its delivery status options; null until the first response
     * arrives.
     */
    public OrderHistoryListDO orderHistory;
    /**
     * The filter fields are sent to the server as they are, with "" meaning not applied;
     * displayDate is only for the label and is set together with orderDateFilter.
     */
    public String searchText = "",deliveryStatus = "",paymentStatus = "",orderDateFilter = "",otherFilter = "",displayDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history_list);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            filterImage = findViewById(R.id.imgFilter);
            dateFilterImage = findViewById(R.id.imgDateFilter);
            scrollView = findViewById(sdk.chat.ui.R.id.scrollView);
            headingText = findViewById(R.id.txtScreenHeading);
            searchInput = findViewById(R.id.etSearchProduct);
            orderList = findViewById(R.id.rvProduct);
            emptyText = findViewById(R.id.lblNoFound);
            loader = findViewById(R.id.spinKitView);
            filterLayout = findViewById(R.id.lytFilter);
            filterText = findViewById(R.id.lblFilter);
            clearFilterText = findViewById(R.id.lblClear);

            backButton.setOnClickListener(this);
            dateFilterImage.setOnClickListener(this);
            filterImage.setOnClickListener(this);
            clearFilterText.setOnClickListener(this);

            // The filter bar, loader, list and empty message start hidden and are revealed by
            // loadOrders and onOrderHistoryList.
            AppUtils.hideViews(filterLayout, loader, orderList, emptyText);

            orderAdapter = new OrderHistoryAdapter(this,orders);
            layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
            orderList.setLayoutManager(layoutManager);
            // Nested scrolling is off so the outer NestedScrollView does the scrolling and its
            // listener drives paging.
            orderList.setNestedScrollingEnabled(false);
            orderList.setHasFixedSize(true);
            orderList.setAdapter(orderAdapter);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // load the next page once the bottom is reached while scrolling down
                    if ((scrollView.getChildAt(scrollView.getChildCount() - 1) != null) && (scrollY >= (scrollView.getChildAt(scrollView.getChildCount() - 1).getMeasuredHeight() - scrollView.getMeasuredHeight())))
                        if(scrollY > oldScrollY) {
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                            // Pages only while rows are missing: with totalCount 12 and 10 rows
                            // loaded, 10 <= 11 loads the next page; at 12 rows, 12 <= 11 stops it.
                            // With totalCount still 0 it never pages.
                            if (totalItemCount <= totalCount-1) {
                                // Fires when the first visible position plus the visible count
                                // reaches the loaded count, i.e. the last loaded row is on screen.
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    pageNumber++;
                                    loadOrders();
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
                    // Search needs at least two characters; a single character does nothing and
                    // keeps the current list. Filters stay applied across searches.
                    if (s.length() >= 2) {
                        orders.clear();
                        orderAdapter.notifyDataSetChanged();
                        searchText = String.valueOf(s);
                        pageNumber = 1;
                        loadOrders();
                    }
                    else if(s.length() == 0){
                        orders.clear();
                        orderAdapter.notifyDataSetChanged();
                        searchText = "";
                        pageNumber = 1;
                        loadOrders();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Each call builds a new EcommerceService only to carry this activity as listener into the
     * callback, then calls the static api with the current search, page and filters; the loader
     * shown here is hidden in onOrderHistoryList or onError.
     */
    public final void loadOrders(){
        try {
            AppUtils.showViews(loader);
            EcommerceService service = new EcommerceService(this);
            service.listener = this;
            EcommerceService.api.orderHistoryList(Constants.appApiKey, Constants.formContentType,
                    Preferences.getInstance().getString(Preferences.userId, ""),
                    searchText,
                    pageNumber,
                    deliveryStatus,
                    paymentStatus,
                    orderDateFilter,
                    otherFilter).enqueue(new OrderHistoryListCallback(service));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The options reach the sheet through its static filterOptions field, assigned just before the
     * sheet is created; the chosen status comes back through onFilterSelected. A null orderHistory
     * throws here and is only logged.
     */
    public final void showDeliveryStatusFilter(){
        try {
            DeliveryFilterSheet.filterOptions = orderHistory.getDeliveryStatus();
            DeliveryFilterSheet filterSheet = new DeliveryFilterSheet();
            filterSheet.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public static void reloadOrders(OrderHistoryListActivity activity){
        activity.loadOrders();
    }

    /**
     * RETRY always repeats loadOrders with the current fields, whatever request failed;
     * filterRequested is not reset here, so a retried filter-option fetch still opens the sheet.
     */
    @Override
    public void onError(final String error) {
        AppUtils.hideViews(loader);
        try {
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reloadOrders(OrderHistoryListActivity.this);
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onAddAddress(BaseResponseDO response) {

    }

    @Override
    public void onDeleteAddress(BaseResponseDO response) {

    }

    @Override
    public void onClearCart(BaseResponseDO response) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgDateFilter:
                // The calendar holds the current time when the picker opens; it serves as the
                // initial selection and, below, as the maximum date so later days cannot be
                // picked.
                final Calendar calendar = Calendar.getInstance();
                final DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.CustomDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int dateYear, int dateMonth, int dateDay) {
                        // The picker's month is zero-based like Calendar.MONTH, so it is set
                        // directly without adjustment.
                        calendar.set(Calendar.YEAR, dateYear);
                        calendar.set(Calendar.MONTH, dateMonth);
                        calendar.set(Calendar.DAY_OF_MONTH, dateDay);

                        // orderDateFilter goes to the server in the dashed year-month-day pattern,
                        // while displayDate in "dd MMM yyyy" is only shown in the filter label.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        orderDateFilter = sdf.format(calendar.getTime());
                        displayDate = AppUtils.formatDate(calendar.getTime(),"dd MMM yyyy");

                        // A new date replaces the list, starting again from page 1.
                        orders.clear();
                        orderAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        loadOrders();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.setTitle("Select a start date");
                datePickerDialog.show();
                break;

            // Clear resets all four filters but keeps the search text; the empty label then makes
            // the next onOrderHistoryList hide the filter bar.
            case R.id.lblClear:
                deliveryStatus = "";
                paymentStatus = "";
                orderDateFilter = "";
                otherFilter = "";
                filterText.setText("");

                orders.clear();
                orderAdapter.notifyDataSetChanged();
                pageNumber = 1;
                loadOrders();
                break;

            case R.id.backBtn:
                finish();
                break;

            case R.id.imgFilter:
                // If an earlier response already listed delivery statuses, the sheet opens
                // straight away with them.
                if(orderHistory != null && orderHistory.getDeliveryStatus().size() > 0) {
                    filterRequested = false;
                    showDeliveryStatusFilter();
                }
                else {
                    // fetch the filter options first, the sheet opens once they arrive
                    filterRequested = true;
                    // This fetch uses the current page and filters, and its response opens the
                    // sheet instead of adding orders.
                    loadOrders();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first after onCreate, clears the list and reloads page 1, so
        // the initial load happens here.
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        pageNumber = 1;
        loadOrders();
    }

    @Override
    public void onAddressList(AddressListDO address) {

    }

    @Override
    public void onStoreList(StoreListDO storeList) {

    }

    @Override
    public void onStoreInfo(StoreInfoDO storeInfo) {

    }

    @Override
    public void onProductList(ProductListDO productList) {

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
        AppUtils.hideViews(loader);
        try {
            // Kept even when the response only served as a filter-option fetch, so later filter
            // taps can open the sheet without another request.
            this.orderHistory = orderHistory;

            // The label is rebuilt from scratch on each response: delivery status first, then
            // payment status and order date, each on its own line, e.g. "Delivery Status: X"
            // followed by "\nPayment Status: Y".
            filterText.setText("");

            if(deliveryStatus != null && !deliveryStatus.equalsIgnoreCase("")) {
                AppUtils.showViews(filterLayout);
                filterText.setText(new StringBuilder().append("Delivery Status: ").append(deliveryStatus).toString());
            }

            if(paymentStatus != null && !paymentStatus.equalsIgnoreCase("")) {
                AppUtils.showViews(filterLayout);
                if(filterText.getText().toString().equals(""))
                    filterText.setText(new StringBuilder().append("Payment Status: ").append(paymentStatus).toString());
                else
                    filterText.append(new StringBuilder().append("\nPayment Status: ").append(paymentStatus).toString());
            }

            // The date line appears only when both the value sent to the server and its display
            // text are set.
            if(orderDateFilter != null && !orderDateFilter.equalsIgnoreCase("") && displayDate != null && !displayDate.equalsIgnoreCase("")) {
                AppUtils.showViews(filterLayout);
                if(filterText.getText().toString().equals(""))
                    filterText.setText(new StringBuilder().append("Order Date: ").append(displayDate).toString());
                else
                    filterText.append(new StringBuilder().append("\nOrder Date: ").append(displayDate).toString());
            }

            // The bar is hidden when no filter produced any text, e.g. after Clear.
            if(filterText.getText().toString().equalsIgnoreCase(""))
                AppUtils.hideViews(filterLayout);

            if(!filterRequested) {
                // handle ui according to the list
                if (orderHistory.getOrderHistory().size() == 0) {
                    // An empty first page shows the no-orders message; an empty later page means
                    // the end was reached and leaves the list unchanged.
                    if (pageNumber == 1) {
                        AppUtils.hideViews(orderList);
                        AppUtils.showViews(emptyText);
                    }
                } else {
                    AppUtils.hideViews(emptyText);
                    AppUtils.showViews(orderList);

                    // totalCount is updated only from non-empty pages; a non-numeric total throws
                    // into the catch and skips the append.
                    totalCount = Integer.parseInt(orderHistory.getTotalCount());
                    orders.addAll(orderHistory.getOrderHistory());
                    orderAdapter.notifyDataSetChanged();
                }
            }else{
                // The flag is cleared before deciding, so only one response is treated as the
                // filter-option fetch; when it lists no statuses the user gets an alert instead.
                filterRequested = false;
                if(this.orderHistory != null && this.orderHistory.getDeliveryStatus().size() > 0)
                    showDeliveryStatusFilter();
                else
                    AppUtils.showAlert(OrderHistoryListActivity.this,"No filter found.","Alert");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPaymentStatus(PaymentStatusDO paymentStatus) {

    }

    /**
     * The chosen status replaces any earlier delivery filter and reloads from page 1; the filter
     * label updates when that response arrives.
     */
    @Override
    public void onFilterSelected(String status) {
        try {
            deliveryStatus = status;

            orders.clear();
            orderAdapter.notifyDataSetChanged();
            pageNumber = 1;
            loadOrders();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
