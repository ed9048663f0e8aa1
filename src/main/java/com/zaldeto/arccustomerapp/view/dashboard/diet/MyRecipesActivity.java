/*
 * Shows a paged, searchable list of the user's recipes and lets a row be deleted, with all network
 * work going through DietDaysPresenter. onCreate wires the views, requests the first page plus
 * categories and meal units, builds the adapter whose day-changed callback sends the delete
 * request, and installs the scroll and text listeners that reset or advance page and call
 * loadRecipes. Replies come back through the DietDaysView callbacks: onDietItemsLoaded stores
 * totalCount and replaces or appends rows, and onFoodItemDeleted removes the row at
 * selectedPosition. The fields page, searchText, totalCount and recipes are shared by the
 * listeners and callbacks, and the static DietDaysPresenter.pendingCall is cancelled by
 * loadRecipes and cleared by onDietItemsLoaded.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;

import app.util.AppUtils;
import app.util.Logger;
import app.diet.listeners.DietListCallback;
import app.fitness.client.ui.dashboard.diet.foodlog.FoodLogListener;
import app.fitness.client.ui.dashboard.diet.adapters.RecipeAdapter;
import app.presenter.diet.DeleteFoodCallback;
import app.presenter.diet.DietDaysPresenter;
import app.util.Constants;

/**
 * Many of the presenter view callbacks below have empty bodies and exist only to satisfy the
 * implemented interfaces; the ones that act are the item load, add, delete and dialog-dismissing
 * handlers.
 */
public class MyRecipesActivity extends AppCompatActivity implements View.OnClickListener, DietDaysPresenter.DietDaysView, FoodLogListener.Callback {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView titleView;
    public Button addRecipeButton;
    public EditText searchField;
    public NestedScrollView scrollView;
    public RecyclerView recipeList;
    public TextView noDataLabel;
    public SpinKitView loadingView;
    /**
     * Chooses between the "updated" and "added" toast in onFoodItemAdded and is set back to false
     * after each add.
     */
    public boolean isUpdate = false;
    /**
     * These values are sent with every page request; categoryId "0" and filter "" are not changed
     * anywhere in this class, while date is set once in onCreate to today as yyyy-MM-dd.
     */
    public String searchText = "", filter = "", categoryId = "0", date = "";
    /**
     * selectedPosition is the row whose delete is in flight, page is 1-based, and totalCount is
     * the server's row count that caps paging.
     */
    public int selectedPosition = 0, page = 1, totalCount = 0;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter is given this same list, so every change to it is followed by
     * notifyDataSetChanged to redraw the rows.
     */
    public ArrayList<DietList> recipes = new ArrayList<DietList>();
    public DietItemListDO dietItemList;
    public RecipeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of this window while the app-wide
        // flag is on.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_my_recipe);
        // Any exception during setup is logged and the rest of the setup is skipped, so views
        // after the failing step stay unwired.
        try {

            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            titleView = (TextView) findViewById(R.id.navBarTitle);
            addRecipeButton = (Button) findViewById(R.id.btnAddRecipe);
            searchField = (EditText) findViewById(R.id.etSearchRecipe);
            scrollView = (NestedScrollView) findViewById(sdk.chat.ui.R.id.scrollView);
            recipeList = (RecyclerView) findViewById(R.id.rvRecipe);
            noDataLabel = (TextView) findViewById(R.id.lblNoData);
            loadingView = (SpinKitView) findViewById(R.id.loadMore);

            backButton.setOnClickListener(this);
            addRecipeButton.setOnClickListener(this);

            titleView.setText(getString(R.string.qaRecipes));
            titleView.setGravity(Gravity.CENTER);

            titleView.setText(getResources().getString(R.string.lbl_recipe_screen_title));

            AppUtils.applyBoldTypeface(this, titleView, addRecipeButton);
            AppUtils.applyRegularTypeface(this, noDataLabel);

            date = AppUtils.formatDate(new Date(), "yyyy-MM-dd");

            loadRecipes(page, searchText, categoryId, filter);

            // Category and unit loads use their own presenter instances; their replies only
            // dismiss the progress dialog here.
            DietDaysPresenter listPresenter = new DietDaysPresenter(MyRecipesActivity.this);
            listPresenter.view = this;
            listPresenter.loadDietCategories();

            listPresenter = new DietDaysPresenter(MyRecipesActivity.this);
            listPresenter.view = this;
            listPresenter.loadMealItemUnits();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            // Screen width in pixels is handed to the adapter for its row layout.
            int deviceWidth = displayMetrics.widthPixels;

            // initialize adapter
            adapter = new RecipeAdapter(this, recipes, new DietListCallback() {
                @Override
                public void onDietListReceived(Context context, DietList model) {
                }

                @Override
                public void onDayChanged(Context context, String date, int position) {
                    // Stored before the request is sent so onFoodItemDeleted knows which row to
                    // remove when the reply arrives.
                    selectedPosition = position;
                    AppUtils.showPleaseWait(MyRecipesActivity.this);
                    DietDaysPresenter listPresenter = new DietDaysPresenter(MyRecipesActivity.this, MyRecipesActivity.class.getName());
                    listPresenter.view = MyRecipesActivity.this;
                    // The adapter passes the recipe id in the date argument
                    DietDaysPresenter.apiService.deleteFoodItem(Constants.appApiKey, Constants.formContentType, date).enqueue(new DeleteFoodCallback(listPresenter));
                }
            }, deviceWidth);

            // Set recipe list
            layoutManager = new LinearLayoutManager(MyRecipesActivity.this, LinearLayoutManager.VERTICAL, false);
            recipeList.setLayoutManager(layoutManager);
            // Inside the NestedScrollView the outer view does the scrolling, so paging is driven
            // by the scroll listener below rather than by the RecyclerView.
            recipeList.setNestedScrollingEnabled(false);
            recipeList.setHasFixedSize(true);
            recipeList.setAdapter(adapter);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The last child holds the content; the bottom is reached when scrollY is at
                    // least content height minus viewport height, e.g. 3000 − 1200 = 1800, and
                    // only while scrolling down.
                    View view = v.getChildAt(v.getChildCount() - 1);

                    // Load the next page once scrolled down to the end of the content
                    if (view != null && scrollY >= view.getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
                        // band2 is the number of laid-out rows, band3 the loaded item count and
                        // band1 the first visible position; e.g. totalCount 45, 20 loaded, band1 0
                        // and band2 20 gives 20 >= 20, so page 2 is requested.
                        int band2 = layoutManager.getChildCount();
                        int band3 = layoutManager.getItemCount();
                        int band1 = layoutManager.findFirstVisibleItemPosition();

                        // Another page is requested only while fewer than totalCount items are
                        // loaded. This stops page from growing past the last page when the
                        // server has no more rows.
                        if (band3 < totalCount) {
                            if (band2 + band1 >= band3) {
                                // Each extra request cancels any still-pending one inside
                                // loadRecipes, so only the latest page request is answered.
                                page = page + 1;
                                loadRecipes(page, searchText, categoryId, filter);
                            }
                        }
                    }
                }
            });

            searchField.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // One-character input is ignored; two or more characters restart the search at
                    // page 1, e.g. typing "p" sends nothing and "pa" searches "pa", while an
                    // emptied field reloads the unfiltered list.
                    if (s.length() >= 2) {
                        // Rows are cleared first so search results replace the old list instead of
                        // being appended to it.
                        recipes.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        searchText = String.valueOf(s);
                        loadRecipes(page, searchText, categoryId, filter);
                    } else if (s.length() == 0) {
                        recipes.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        searchText = "";
                        loadRecipes(page, searchText, categoryId, filter);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {

        // Only backBtn has a case; any other id falls through the switch.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.backBtn:
                finish();
                break;
        }
    }

    public final void loadRecipes(int page, String searchText, String categoryId, String filter) {
        // The spinner stays visible until onDietItemsLoaded hides it.
        AppUtils.showViews(loadingView);
        DietDaysPresenter listPresenter = new DietDaysPresenter(MyRecipesActivity.this);
        listPresenter.view = this;
        // Cancel a request that is still running before starting a new one
        Call<BaseResponseDO> pendingCall = DietDaysPresenter.pendingCall;
        if (pendingCall != null) {
            pendingCall.cancel();
            DietDaysPresenter.pendingCall = null;
        }
        listPresenter.loadDietItems(page, searchText, categoryId, date, filter, "1");
    }

    @Override
    public void onFoodItemAdded(BaseResponseDO post) {
        AppUtils.dismissProgressDialog(MyRecipesActivity.this);
        try {
            if (isUpdate) {
                AppUtils.showShortToast(MyRecipesActivity.this, getResources().getString(R.string.lbl_recipe_screen_title) + " has been updated successfully");
            } else
                AppUtils.showShortToast(MyRecipesActivity.this, getResources().getString(R.string.lbl_recipe_screen_title) + " added successfully");

            // After an add the list reloads from page 1 with an empty searchText, so the new or
            // changed recipe appears in the unfiltered list.
            recipes.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            searchText = "";
            loadRecipes(page, searchText, categoryId, filter);
            isUpdate = false;
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDietCategoryLoaded(DietCategoryDO response) {
        AppUtils.dismissProgressDialog(MyRecipesActivity.this);
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO response) {
        // The request has finished, so there is nothing left for loadRecipes to cancel.
        DietDaysPresenter.pendingCall = null;
        AppUtils.dismissProgressDialog(MyRecipesActivity.this);
        AppUtils.hideViews(loadingView);
        try {
            dietItemList = response;
            // A null or non-numeric count makes parseInt throw; the catch below logs it and leaves
            // the rows untouched, although the spinner and dialog were already hidden above.
            totalCount = Integer.parseInt(dietItemList.getTotalCount());
            // Only an empty first page shows the no-data label; an empty later page goes to the
            // else branch and appends nothing.
            if (response.getDietList().size() == 0 && page == 1) {
                AppUtils.hideViews(recipeList);
                AppUtils.showViews(noDataLabel);
                noDataLabel.setText("No " + getResources().getString(R.string.lbl_recipe_screen_title) + " found");
            } else {
                AppUtils.hideViews(noDataLabel);
                AppUtils.showViews(recipeList);
                // Page 1 replaces the rows and later pages append, e.g. 20 rows plus a page of 20
                // gives 40.
                if (page == 1)
                    recipes.clear();
                recipes.addAll(response.getDietList());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO response) {
        AppUtils.dismissProgressDialog(MyRecipesActivity.this);
    }

    @Override
    public void onMealItemRecorded(RecordMealItemDO response) {

    }

    @Override
    public void onPlanUpdated(BaseResponseDO post) {

    }

    @Override
    public void onNutritionDetailsLoaded(String meal, String imagePath, String sugar, String carbohydrates, String fat, String fiber, String proteins, String calories, String energy, String iron, String magnesium, String sodium, String potassium, String calcium, String ofPercentile) {

    }

    @Override
    public void onListLoaded(List<String> epiDateList) {

    }

    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO response) {

    }

    @Override
    public void onFoodItemDeleted(BaseResponseDO post) {
        AppUtils.dismissProgressDialog(MyRecipesActivity.this);
        try {
            // An out-of-range selectedPosition throws IndexOutOfBoundsException, which is logged,
            // and the count below is then left unchanged.
            recipes.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            // Lowering totalCount keeps the scroll listener's band3 < totalCount check in line
            // with the server after a delete, and the value is mirrored into dietItemList.
            totalCount = totalCount - 1;
            dietItemList.setTotalCount(String.valueOf(totalCount));

            if (recipes.size() > 0) {
                AppUtils.showViews(recipeList);
                AppUtils.hideViews(noDataLabel);
            } else {
                AppUtils.hideViews(recipeList);
                AppUtils.showViews(noDataLabel);
                noDataLabel.setText("No " + getResources().getString(R.string.lbl_recipe_screen_title) + " found");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onCalorieGoalSet(BaseResponseDO post) {

    }

    @Override
    public void onActionCompleted(BaseResponseDO post) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is registered for events only between onStart and onStop, so the handlers
        // marked @Subscribe run only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here pairs with onStart, so the next onStart can register again without
        // EventBus rejecting a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This EventBus handler takes ErrorResponse and is separate from the empty onError(String)
     * view callback; it only closes the progress dialog.
     */
    @Subscribe
    public void onError(ErrorResponse error) {
        AppUtils.dismissProgressDialog(MyRecipesActivity.this);
    }

    @Subscribe
    public void onSuccessEvent(MealItemUnitsDO Unit) {
        AppUtils.dismissProgressDialog(MyRecipesActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so it does not outlive the activity's window.
        AppUtils.dismissProgressDialog(MyRecipesActivity.this);
    }
}
