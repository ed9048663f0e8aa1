/*
 * Shows a paged, searchable list of food items for one meal and record date, and lets the user
 * filter it by category, add new items, edit items, log them and delete them. onCreate fetches
 * meal units and categories, then the first page of items. DietDaysPresenter reports each result
 * back through the DietDaysView methods here. The activity owns dietList and shares that same list
 * with the adapter, while pageNumber, searchText and categoryId drive every reload. The static
 * DietDaysPresenter.pendingCall marks a list request in flight, and the bottom sheets take their
 * input through static fields that are set before each show.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.ApiCallback;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.diet.food.adapter.ServiceIdentity;
import app.diet.food.log.LogFoodDialog;
import app.diet.food.log.MealFilterSheet;
import app.diet.food.log.MealItemSheet;
import app.presenter.diet.AddFoodCallback;
import app.presenter.diet.DeleteFoodCallback;
import app.presenter.diet.DietDaysPresenter;

/**
 * Acts as the click listener for four views, as the presenter's view that receives API results,
 * and as the listener for the filter sheet, the item sheet and the category dialog.
 */
public class FoodItemListActivity extends AppCompatActivity implements View.OnClickListener, DietDaysPresenter.DietDaysView, MealFilterSheet.Listener, MealItemSheet.Listener, LogFoodDialog.Listener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public ImageView filterImage;
    public NestedScrollView scrollView;
    public TextView headingLabel, noDataLabel;
    public com.google.android.material.textfield.TextInputLayout searchInputLayout;
    public RecyclerView recyclerView;
    public SpinKitView loadMoreView;
    public RelativeLayout filterLayout;
    public TextView categoryLabel, resetLabel;
    public ImageView addFoodImage;
    public EditText searchEditText;
    public LinearLayoutManager layoutManager;

    /**
     * Empty when no meal id was passed. It is handed to the adapter and to every list request.
     */
    public String mealId = "";
    public String recordDate = "";
    /**
     * Index into dietList of the row last acted on. onMealItemRecorded and onFoodItemDeleted read
     * it after their async responses, so it must still point at the same row when they arrive.
     */
    public int selectedPosition;
    public ServiceIdentity adapter;
    /**
     * Kept so that the snackbar's retry can repeat a failed delete with the same name.
     */
    public String selectedFoodName = "";


    /**
     * An empty string means no category filter.
     */
    public String categoryId = "";
    public boolean filterApplied = false;
    /**
     * Set when the filter icon is tapped before categories have loaded, so that
     * onDietCategoryLoaded opens the category sheet once they arrive.
     */
    public boolean pendingCategoryFilter = false;
    public String searchText = "";
    /**
     * One-based. A response for page 1 replaces the list, and any later page is appended to it.
     */
    public int pageNumber = 1;

    /**
     * Total number of matches reported by the server. Scroll paging stops once the adapter holds
     * this many items.
     */
    public int totalCount = 0;
    public ArrayList<DietList> dietList = new ArrayList<>();
    public DietCategoryDO dietCategory;
    public DietItemListDO itemList;
    public MealItemUnitsDO mealItemUnits;
    public LogFoodDialog categoryFilterSheet;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen capture of this window while the app-wide flag
        // is on.
        if(AppApplication.restrictScreenshot) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_food_item_list);

        try {
            //default UI setup
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            filterImage = findViewById(R.id.filterImg);
            scrollView = findViewById(R.id.scrollView);
            headingLabel = findViewById(R.id.lblScreenHeading);
            searchInputLayout = findViewById(R.id.foodSearchInputLayout);
            searchEditText = findViewById(R.id.etFoodSearch);
            recyclerView = findViewById(R.id.rvFoodItem);
            loadMoreView = findViewById(R.id.loadMore);
            noDataLabel = findViewById(R.id.noDataLbl);
            addFoodImage = findViewById(R.id.addFoodImg);
            filterLayout = findViewById(R.id.filterLayout);
            categoryLabel = findViewById(R.id.categoryLbl);
            resetLabel = findViewById(R.id.resetLbl);

            //set listeners
            backButton.setOnClickListener(this);
            filterImage.setOnClickListener(this);
            addFoodImage.setOnClickListener(this);
            resetLabel.setOnClickListener(this);

            //apply fonts
            AppUtils.applyBoldTypeface(this, headingLabel, resetLabel);
            AppUtils.applyRegularTypeface(this, categoryLabel);
            // Everything stays hidden until the first page arrives. onDietItemsLoaded then shows
            // the heading, the search box and the add and filter icons.
            AppUtils.hideViews(searchInputLayout, recyclerView, loadMoreView, noDataLabel, addFoodImage, filterImage, filterLayout);

            //fetch meal units
            fetchMealUnits();

            //fetch food categories
            fetchFoodCategories();

            //get passed meal-id
            mealId = (getIntent().getStringExtra("mealId") != null && !getIntent().getStringExtra("mealId").equalsIgnoreCase("")) ? getIntent().getStringExtra("mealId") : "";

            //get passed record date
            recordDate = (getIntent().getStringExtra("recordDate") != null && !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) ? getIntent().getStringExtra("recordDate") : AppUtils.formatDate(new Date(), "yyyy-MM-dd");

            //fetch food items
            fetchFoodItems(pageNumber, searchText, mealId, categoryId, recordDate);

            //search listener
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Searches only when the text has 0 or at least 2 characters. Typing "r" does
                    // nothing, typing "ri" fetches page 1 for "ri", and clearing the box reloads
                    // the unfiltered list. The page is reset to 1 so that the response replaces
                    // the list.
                    if (s.length() >= 2 || s.length() == 0) {
                        // Clears the old rows before the request goes out. The adapter used here
                        // is assigned further down, and the watcher only fires on later edits.
                        dietList.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchText = String.valueOf(s);
                        fetchFoodItems(pageNumber, searchText, mealId, categoryId, recordDate);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            //setup recyclerview
            adapter = new ServiceIdentity(this, mealId, dietList, new ApiCallback() {

                // Edit path: opens MealFilterSheet in edit mode, prefilled with the tapped item,
                // the loaded units and sources, and the category list.
                @Override
                public void scheduleDietPlanReminder(Context context, String itemId, DietList item) {

                        ArrayList<MealItemUnitsDO.MealUnit> mealUnits = mealItemUnits.getMealUnits();
                        ArrayList<MealItemUnitsDO.PrimarySource> primarySources = mealItemUnits.getPrimarySource();

    // Set static data

                        MealFilterSheet.mealUnits = mealUnits;
                        MealFilterSheet.primarySources = primarySources;
                        MealFilterSheet.mode = "edit";
                        MealFilterSheet.dietItem = item;
                        MealFilterSheet.dietCategory = dietCategory;

                        new MealFilterSheet().show(getSupportFragmentManager(), "FILTER_SHEET");
                }



                @Override
                public void scheduleWorkoutReminder(Context context, String calorie, String protein, String calCarbs, String fat, String minerals, String vitamins, int position, int iteList) {
                }



                @Override
                public void scheduleLogWeightReminder(Context context, String foodName, String calPerGm, String itemName, String calories, String protein, String carbs, String fibres, String logged, String id, String qty, String servingUnit, boolean recorded, int pos, int value) {
                    // Acts only when the recorded flag is true. It stores pos so that
                    // onMealItemRecorded can mark that row as logged, then opens MealItemSheet for
                    // the item.
                    if(recorded){
                        selectedPosition = pos;

                        DietList selectedItem = dietList.get(pos);

                        MealItemUnitsDO units = mealItemUnits;
                        MealItemSheet.foodItem = selectedItem;
                        MealItemSheet.sourceName = foodName;
                        MealItemSheet.unitsHint = pos;
                        MealItemSheet.unitsFlag = value;
                        MealItemSheet.sourceType = "food";
                        MealItemSheet bottomSheet = new MealItemSheet();
                        bottomSheet.show(getSupportFragmentManager(), "FILTER_SHEET");

                    }
                }

                @Override
                public void scheduleCountReminder(Context context, String foodName, int position, int res) {
                    // Remembers the row and the name before deleting: the position is used by
                    // onFoodItemDeleted to remove the row, and the name by the retry in onError.
                    selectedPosition = position;
                    selectedFoodName = foodName;
                    deleteFoodItem(FoodItemListActivity.this, foodName);
                }
            });

            recyclerView.setAdapter(adapter);

            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The RecyclerView sits inside the NestedScrollView with its own nested scrolling
            // turned off, so the outer view does the scrolling and paging has to watch that outer
            // view.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            //scroll listener
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

// Check if we've reached near the bottom
                    if (v.getChildAt(v.getChildCount() - 1) != null && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
                        int lastVisibleItemIndex = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                        // Loads the next page when more items exist, when child count plus first
                        // visible position reaches the loaded count, and when no list request is
                        // pending. Example: totalCount 45, 20 loaded, first visible 12 and 10
                        // children give 22 >= 20, so page 2 is fetched. The pendingCall check
                        // stops repeated scroll events from stacking requests.
                        if (totalItemCount < totalCount && lastVisibleItemIndex + visibleItemCount >= totalItemCount && DietDaysPresenter.pendingCall == null) {
                            pageNumber++;
                            fetchFoodItems(pageNumber, searchText, mealId, categoryId, recordDate);
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Any exception during setup is only logged, and the screen keeps whatever was set up
            // before the failure.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.addFoodImg:
                // Adding needs the units. If they are not loaded yet, the tap only fetches them
                // and the user has to tap again.
                if(mealItemUnits != null && mealItemUnits.getMealUnits() != null && mealItemUnits.getMealUnits().size()>0){
                    ArrayList<MealItemUnitsDO.MealUnit> mealUnits = mealItemUnits.getMealUnits();
                    ArrayList<MealItemUnitsDO.PrimarySource> primarySources = mealItemUnits.getPrimarySource();

                    MealFilterSheet.mealUnits = mealUnits;
                    MealFilterSheet.primarySources = primarySources;
                    MealFilterSheet.mode = "add";
                    // A fresh, empty DietList serves as the item for add mode.
                    MealFilterSheet.dietItem = new DietList();
                    MealFilterSheet.dietCategory = dietCategory;

                    new MealFilterSheet().show(getSupportFragmentManager(), "FILTER_SHEET");

                } else fetchMealUnits();
                break;

            case R.id.resetLbl:
                // Reset drops the category but keeps the current search text, then reloads from
                // page 1.
                filterApplied = false;
                dietList.clear();
                adapter.notifyDataSetChanged();
                categoryId = "";
                pageNumber = 1;
                fetchFoodItems(pageNumber, searchText, mealId, "", recordDate);
                break;

            case R.id.filterImg:
                // Opens the category dialog at once if categories are loaded. Otherwise it sets
                // the pending flag and fetches them, and onDietCategoryLoaded opens the dialog.
                if(dietCategory != null && dietCategory.getDietCategory().size()>0) {

                    pendingCategoryFilter = false;
                    categoryFilterSheet = LogFoodDialog.newInstance("filterFoodCategory", dietCategory);
                    categoryFilterSheet.show(getSupportFragmentManager(), "");

                } else {
                    pendingCategoryFilter = true;
                    fetchFoodCategories();
                }
                break;
        }
    }

    /**
     * Each call makes a new presenter. The result comes back through onDietCategoryLoaded.
     */
    public final void fetchFoodCategories() {

        DietDaysPresenter presenter = new DietDaysPresenter(this);
        presenter.view = this;
        presenter.loadDietCategories();
    }

    /**
     * The result comes back through onMealItemUnitsLoaded, or through onError with the meal-units
     * endpoint.
     */
    public final void fetchMealUnits() {

        DietDaysPresenter presenter = new DietDaysPresenter(this);
        presenter.view = this;
        presenter.loadMealItemUnits();
    }

    /**
     * Shows the loading spinner and cancels any pending list request through the static
     * pendingCall before starting a new one, so a superseded query or page is abandoned.
     */
    public final void fetchFoodItems(int page, String searchTxt, String meal, String categoryId, String recordedDate) {

        AppUtils.hideViews(noDataLabel);
        AppUtils.showViews(loadMoreView);

        DietDaysPresenter presenter = new DietDaysPresenter(this);
        presenter.view = this;

        if(DietDaysPresenter.pendingCall != null) {
            DietDaysPresenter.pendingCall.cancel();
            DietDaysPresenter.pendingCall = null;
        }
        // The presenter takes recordedDate before categoryId, which is the reverse of this
        // method's own parameter order. The last argument is always an empty string here.
        presenter.loadDietItems( page, searchTxt, meal, recordedDate, categoryId, "");
    }

    @Override
    public void onDietCategoryLoaded(DietCategoryDO authResponseDO) {

        AppUtils.dismissProgressDialog(this);

        try {

            // Always stores the response. The dialog is opened only if the user asked for it while
            // categories were still loading.
            dietCategory = authResponseDO;

            if(pendingCategoryFilter) {

                if(authResponseDO != null && authResponseDO.getDietCategory().size()>0) {

                    pendingCategoryFilter = false;
                    categoryFilterSheet = LogFoodDialog.newInstance("filterFoodCategory", dietCategory);
                    categoryFilterSheet.show(getSupportFragmentManager(), "");
                } else {
                    fetchFoodCategories();
                    pendingCategoryFilter = true;
                }
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO response) {

        // Clearing pendingCall lets scroll paging ask for the next page.
        DietDaysPresenter.pendingCall = null;
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loadMoreView);

        try {

            AppUtils.showViews(headingLabel, searchInputLayout, addFoodImage, filterImage);
            itemList = response;

            // The filter icon and the "Selected category" bar both follow filterApplied.
            if(filterApplied) {
                filterImage.setImageResource(R.drawable.filter_applied);
                AppUtils.showViews(filterLayout);
            } else {
                filterImage.setImageResource(R.drawable.filter_not_applied);
                AppUtils.hideViews(filterLayout);
            }

            // The total arrives as a string. If it is not numeric, the parse throws, the exception
            // is caught below, and dietList stays unchanged.
            totalCount = Integer.parseInt(response.getTotalCount());

            // An empty first page shows the no-data message. An empty later page appends nothing
            // and keeps the existing rows.
            if(response.getDietList().size()==0 && pageNumber==1) {

                AppUtils.hideViews(recyclerView);
                AppUtils.showViews(noDataLabel);
                noDataLabel.setText("No food item found.");

            } else {
                AppUtils.hideViews(noDataLabel);
                AppUtils.showViews(recyclerView);
                // Page 1 replaces the rows and later pages append. Example: 20 rows plus a second
                // page of 20 gives 40.
                if(pageNumber==1) {
                    dietList.clear();
                }
                dietList.addAll(response.getDietList());
                adapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * This screen leaves the analysis, list, goal, plan and action callbacks empty.
     */
    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO planAnalysisDO) {

    }

    @Override
    public void onListLoaded(List<String> response) {

    }


    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO response) {

        AppUtils.dismissProgressDialog(this);

        try {
            // Stored for the add and edit sheets, which read its units and primary sources.
            this.mealItemUnits = response;

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCalorieGoalSet(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onPlanUpdated(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onActionCompleted(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onMealItemRecorded(RecordMealItemDO response) {
        AppUtils.dismissProgressDialog(this);
        try {
            // Marks the row at selectedPosition as logged with "1" and redraws only that row.
            dietList.get(selectedPosition).setIsLogged("1");
            adapter.notifyItemChanged(selectedPosition);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String endpoint) {

        // Clears pendingCall so that neither paging nor a retry is blocked by a failed request.
        DietDaysPresenter.pendingCall = null;

        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry is chosen by the endpoint path. For any other endpoint the RETRY
                    // action does nothing.
                    if(endpoint.equalsIgnoreCase("meal-units/")) {
                        fetchMealUnits();

                    } else if(endpoint.equalsIgnoreCase("diet-item-listing/")) {
                        // The retry repeats the request with the current page, search, category
                        // and date.
                        fetchFoodItems(pageNumber, searchText, mealId, categoryId, recordDate);

                    } else if(endpoint.equalsIgnoreCase("delete-master-meal-items/")) {
                        deleteFoodItem(FoodItemListActivity.this, selectedFoodName);
                    }
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFoodItemDeleted(BaseResponseDO baseResponseDO) {

        AppUtils.dismissProgressDialog(this);
        try {
            // Removes the row by its stored position and decrements totalCount, keeping the paging
            // limit in line with the server count. The new count is also written into itemList.
            dietList.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            totalCount--;
            itemList.setTotalCount(String.valueOf(totalCount));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFoodItemAdded(BaseResponseDO response) {

        AppUtils.dismissProgressDialog(this);
        try {

            AppUtils.showConfirmDialog(FoodItemListActivity.this, "Food item added successfully.", "Successful", "Ok", "",
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {

                            // After OK, reloads from page 1 with searchText cleared and the
                            // current category kept, so the new item can appear.
                            dialog.dismiss();
                            dietList.clear();
                            adapter.notifyDataSetChanged();
                            pageNumber = 1;
                            searchText = "";
                            fetchFoodItems(pageNumber, searchText, mealId, categoryId, recordDate);
                        }});

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override public void onFoodItemSubmitted(String foodId, String foodName, String category, String calories, String protein, String carbs, String fats, String fibre, String servingSize, String servingUnit, String servingUnitId, String primarySource, String defaultUnitName, String servingSizeVal, String primarySourceId) {

        // Builds the add request directly through the shared apiService. userId comes from
        // Preferences and defaults to "0". AddFoodCallback routes the result through the presenter
        // to onFoodItemAdded or onError.
        AppUtils.showPleaseWait(this);

        DietDaysPresenter presenter = new DietDaysPresenter(this);
        presenter.view = FoodItemListActivity.this;
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        DietDaysPresenter.apiService.addFoodItemAPI(Constants.appApiKey, Constants.formContentType, userId, foodId, foodName, category, calories, protein, carbs, fats, fibre, servingSize, servingUnit, servingUnitId, primarySource, defaultUnitName, servingSizeVal, primarySourceId).enqueue(new AddFoodCallback(presenter));
    }

    @Override public void onCategorySelected(String categoryName, String categoryId, String page, String s2, int i) {

        try {
            // filterApplied is set after the request starts. onDietItemsLoaded reads it when the
            // response arrives and shows the filter bar. The page, s2 and i arguments are not used
            // here.
            this.categoryId = categoryId;
            categoryLabel.setText("Selected category is " +categoryName);

            dietList.clear();
            adapter.notifyDataSetChanged();
            pageNumber = 1;
            fetchFoodItems(pageNumber, searchText, mealId, this.categoryId, recordDate);
            filterApplied = true;
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onMealItemChosen(String recordDate, String item, String foodId, String calories, String protein, String carbs, String fibre, String fat, String quantity, String categoryId, String dietListId, int units, int serving, String servingUnit, String servingUnitId, String servingSize, String protienPer, String mealSourceType, String unitName) {
        // The units argument is stored as selectedPosition, and onMealItemRecorded marks that row
        // as logged.
        selectedPosition = units;
        AppUtils.showPleaseWait(this);

        DietDaysPresenter presenter = new DietDaysPresenter(this, FoodItemListActivity.class.getName());
        presenter.view = FoodItemListActivity.this;
        // The recordDate argument is passed first, while the date argument in dd/MM/yyyy is built
        // from this activity's recordDate, which is stored as yyyy-MM-dd.
        presenter.addMealItem(recordDate,"",categoryId,calories,protein, AppUtils.formatDate(AppUtils.parseDate(this.recordDate, "yyyy-MM-dd"), "dd/MM/yyyy"),carbs,fat,fibre,quantity,foodId,dietListId,servingUnit, servingUnitId, servingSize, protienPer,mealSourceType,unitName);


    }

    /**
     * Static, so the adapter callback and the snackbar retry can both call it with the activity.
     * identity is the food name the adapter passes in. DeleteFoodCallback routes the result to
     * onFoodItemDeleted or onError.
     */
    public static void deleteFoodItem(FoodItemListActivity activity, String identity) {
        AppUtils.showPleaseWait(activity);
        DietDaysPresenter presenter = new DietDaysPresenter(activity, FoodItemListActivity.class.getName());
        presenter.view = activity;
        Preferences.getInstance().getString(Preferences.userId, "0");
        DietDaysPresenter.apiService.deleteFoodItem(Constants.appApiKey, Constants.formContentType, identity).enqueue(new DeleteFoodCallback(presenter));
    }
}
