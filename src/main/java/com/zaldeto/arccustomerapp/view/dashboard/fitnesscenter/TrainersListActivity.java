/*
 * Shows a three-column grid of trainers fetched for a category filter, a trainer type and a city.
 * Context menus change the category and, for the "OFFLINE" type, the city. onCreate reads the
 * filter and type extras and calls loadTrainers; the reply reaches onSuccessEvent through
 * EventBus, which stores it in listData, opens the city menu once and hands it to showTrainers. A
 * menu pick in onContextItemSelected updates filterValue or cityFilter and calls loadTrainers
 * again, so every change is a fresh request carrying all three fields. Errors tagged for this
 * class show a snackbar whose RETRY repeats the same request.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.client.core.network.fitness.api.FitnessCenterTrainersCallback;
import app.dashboard.home.listeners.blog.LiveTrainerAdapter;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.TrainersListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrainersListActivity extends AppCompatActivity {


    public LinearLayout navBarLayout;
    public TextView navBarTitle;
    public ImageView titleImage;
    public ImageButton backButton;
    public RecyclerView trainersRecycler;
    public TextView emptyText, filterInfo, filterSortInfo, selectedLocation;
    public RelativeLayout filterLayout, locationLayout, mainContainer;
    public ImageView filterButton, locationImage;

    /**
     * Category id sent with each request. "" means no category filter and shows the not-applied
     * filter icon.
     */
    public String filterValue = "";
    /**
     * Trainer type sent with each request. It stays "Both" unless a non-empty "type" extra
     * arrives, and "OFFLINE" (any case) enables the city picker.
     */
    public String type = "Both";
    /**
     * Last successful response. The city menu reads its cities from here, so it must be set before
     * that menu opens.
     */
    public TrainersListDO listData;
    public List<SubscriptionCategoryDO> categories;
    /**
     * Ensures the city menu pops up on its own only after the first successful load.
     */
    public boolean cityMenuShown = false;
    /**
     * City sent with each request; it is "" when no city or "ALL" is chosen.
     */
    public String cityFilter = "";

    /**
     * Category titles in response order, so a title's index matches categories.get(index).
     */
    public List<String> categoryTitles = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Here FLAG_SECURE is set after super.onCreate but before setContentView.
        if(AppApplication.restrictScreenshot){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_trainers_list);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            emptyText = findViewById(R.id.emptyText);
            trainersRecycler = findViewById(R.id.recyclerView);
            navBarTitle = findViewById(R.id.navBarTitle);
            titleImage = findViewById(R.id.titleImg);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            filterInfo = findViewById(R.id.filterInfoTxt);
            filterLayout = findViewById(R.id.filterLayout);
            filterButton = findViewById(R.id.filterBtn);
            filterSortInfo = findViewById(R.id.filterSortInfoL);
            locationLayout = findViewById(R.id.locLayout);
            selectedLocation = findViewById(R.id.selectedLocL);
            locationImage = findViewById(R.id.locImg);

            // Hidden by default; only the "OFFLINE" type shows it.
            AppUtils.hideViews(locationLayout);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            AppUtils.hideViews(filterInfo);

            // Empty extras are ignored, so the field defaults stay in place.
            if (getIntent().getStringExtra("filterValue") != null && !getIntent().getStringExtra("filterValue").equalsIgnoreCase("")) {
                filterValue = getIntent().getStringExtra("filterValue");
            }

            if (getIntent().getStringExtra("type") != null && !getIntent().getStringExtra("type").equalsIgnoreCase("")) {

                type = getIntent().getStringExtra("type");
                if (type.equalsIgnoreCase("OFFLINE")) {
                    AppUtils.showViews(locationLayout);
                }
            }

            if (type.equalsIgnoreCase("OFFLINE")) {
                // register context menu for location selection
                registerForContextMenu(locationLayout);
                // Tapping the location row opens its context menu directly instead of needing a
                // long press.
                locationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openContextMenu(locationLayout);
                    }
                });
            }


            AppUtils.applyBoldTypeface(TrainersListActivity.this, navBarTitle);
            AppUtils.applyRegularTypeface(TrainersListActivity.this, emptyText, filterInfo, filterSortInfo, selectedLocation);


            loadTrainers();

        } catch (final Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    // load trainers for the current filter, type and city
    public final void loadTrainers() {
        // The dialog is closed in onSuccessEvent, onErrorEvent or onDestroy.
        AppUtils.showProgressDialog(TrainersListActivity.this, "Please wait...", true);

        FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(this);
        // Every call sends the current filterValue, type and cityFilter together, so changing one
        // keeps the others.
        FitnessCenterApi.fcService.getAllTrainers(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), filterValue, type, cityFilter).enqueue(new FitnessCenterTrainersCallback(fitnessCenterApi));
    }

    @Subscribe
    public void onSuccessEvent(TrainersListDO trainersList) {
        AppUtils.dismissProgressDialog(TrainersListActivity.this);

        try {
            // listData is stored before the menu opens because onCreateContextMenu builds the city
            // items from it.
            listData = trainersList;

            // Fires only on the first successful load, not on reloads triggered by menu choices.
            if (!cityMenuShown) {
                openContextMenu(locationLayout);
                cityMenuShown = true;
            }

            showTrainers(trainersList);

        } catch (final Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void showTrainers(TrainersListDO trainersList) {
        try {
            // The label loop skips categories with a null or empty id. It shows the label for the
            // first id matching filterValue (ignoring case) and stops, and each non-matching id
            // hides it. Example: filterValue "7" with ids "3" then "7" hides the label at "3",
            // then shows "Showing only <title of 7> ..." at "7". If nothing matches, the label
            // stays hidden.
            if (filterValue != null && !filterValue.equalsIgnoreCase("")) {
                filterButton.setImageResource(R.drawable.filter_applied);

                if (trainersList.getCategories() != null && trainersList.getCategories().size() > 0) {
                    for (int i = 0; i < trainersList.getCategories().size(); i++) {
                        if (trainersList.getCategories().get(i).getId() != null && !trainersList.getCategories().get(i).getId().equalsIgnoreCase("")) {
                            if (filterValue.equalsIgnoreCase(trainersList.getCategories().get(i).getId())) {
                                AppUtils.showViews(filterInfo);
                                filterInfo.setText("Showing only " + trainersList.getCategories().get(i).getTitle() + " " + getResources().getString(R.string.lbl_filter_prefix));
                                break;
                            } else {
                                AppUtils.hideViews(filterInfo);
                            }
                        }
                    }
                } else {
                    AppUtils.hideViews(filterInfo);
                }
            } else {
                filterButton.setImageResource(R.drawable.filter_not_applied);
                AppUtils.hideViews(filterInfo);
            }


            if (trainersList.getTrainers().size() > 0) {
                // The layout manager and the adapter are rebuilt on every load.
                trainersRecycler.setLayoutManager(new GridLayoutManager(TrainersListActivity.this, 3));
                trainersRecycler.setNestedScrollingEnabled(false);
                trainersRecycler.setAdapter(new LiveTrainerAdapter(TrainersListActivity.this, trainersList.getTrainers()));

                AppUtils.showViews(trainersRecycler);
                AppUtils.hideViews(emptyText);
            } else {
                AppUtils.hideViews(trainersRecycler);
                AppUtils.showViews(emptyText);
            }


            // When the response has categories, the filter row is shown and categoryTitles is
            // rebuilt from them. Otherwise the filter row is hidden and the previous titles
            // remain.
            if (trainersList.getCategories() != null && trainersList.getCategories().size() > 0) {
                categories = trainersList.getCategories();

                AppUtils.showViews(filterLayout);

                categoryTitles = new ArrayList<>();
                for (int j = 0; j < trainersList.getCategories().size(); j++) {
                    categoryTitles.add(trainersList.getCategories().get(j).getTitle());
                }

                // Registration and the click listener are repeated on each load; setting the
                // listener again replaces the earlier one.
                registerForContextMenu(filterButton);
                filterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openContextMenu(filterButton);
                    }
                });


            } else {
                AppUtils.hideViews(filterLayout);
            }


        } catch (final Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);


        // Each item's id is its list index. The filter menu uses group 0 and the city menu group
        // 1, which onContextItemSelected uses to tell them apart. Any view other than filterButton
        // gets the city menu.
        if (v == filterButton) {
            menu.setHeaderTitle("Select Service");
            for (int i = 0; i < categoryTitles.size(); i++) {
                menu.add(0, i, 0, categoryTitles.get(i));
            }
        } else {
            menu.setHeaderTitle("Select City");
            for (int i = 0; i < listData.getCities().size(); i++) {
                menu.add(1, i, 1, listData.getCities().get(i).getTitle());
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {


        int newGroupId = item.getGroupId();


        // The chosen item's title is the key: cities are used by title, and categories are found
        // by looking the title up again.
        String title = (String) item.getTitle();

        if (newGroupId == 1) {
            // "ALL" resets the label and clears the city; the reload below uses cityFilter.
            cityFilter = "ALL".equalsIgnoreCase(title) ? "" : title;
            // The label shows the chosen city, or the prompt again for "ALL" in any case.
            if (title.equalsIgnoreCase("ALL")) {
                selectedLocation.setText("Select your city");
            } else {
                selectedLocation.setText(title);
            }

        } else {
            // indexOf returns the first matching title, so with duplicate titles the first
            // category's id is used. A title that is not found returns false without a reload.
            int position = Arrays.asList(categoryTitles.toArray()).indexOf(title);


            if (position == -1) {
                return false;
            }
            String category = (categories.get(position).getId());

            // Reselecting the current category returns without sending a new request.
            if (filterValue.equals(category))
                return true;
            filterValue = (category);
            if (filterValue.equals("")) {
                AppUtils.hideViews(filterInfo);
            } else {
                AppUtils.showViews(filterInfo);
                filterInfo.setText("Showing only " + title + " " + getResources().getString(R.string.lbl_filter_prefix));
            }

            if (filterValue != null && !filterValue.equalsIgnoreCase("")) {
                filterButton.setImageResource(R.drawable.filter_applied);
            } else {
                filterButton.setImageResource(R.drawable.filter_not_applied);
            }
        }


        // Both branches reach this call, so any city pick, even the current one, sends a new
        // request.
        loadTrainers();

        return true;
    }


    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this class name are handled; the rest belong to other screens.
        if (errorResponse.getClassName().equals(TrainersListActivity.class.getName())) {
            AppUtils.dismissProgressDialog(TrainersListActivity.this);

            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadTrainers();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that is still open when the activity is destroyed mid-request.
        AppUtils.dismissProgressDialog(TrainersListActivity.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop; a reply posted while the activity
        // is stopped does not reach this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
