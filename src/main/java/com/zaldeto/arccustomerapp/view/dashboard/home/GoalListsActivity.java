/*
 * Lists the customer's goals a page at a time, adds a goal picked from a dialog, and deletes goals
 * by swiping. Every server call goes through loadGoals, where the action string picks the request:
 * "show" fetches a page, "add" and "delete" change goals, and anything else fetches choices for
 * GoalListDialog. Results arrive through EventBus subscribers registered between onStart and
 * onStop. A BaseResponseDO event resets to page 1 and reloads, while a CustomerGoalListDO event
 * appends its page to customerGoalList. requestAction, goalName, page and goalId are kept as
 * fields so that RETRY can repeat the last request.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.CustomerGoalListDO;
import com.zaldeto.arccustomerapp.model.home.GoalListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.util.SwipeActionCallback;
import app.util.SwipeActionHandler;
import app.util.VisibilityState;
import app.dialogs.GoalListDialog;
import app.dashboard.home.listeners.blog.GoalAdapter;
import app.network.callback.ActivityEventCallback;
import app.network.callback.CustomerGoalListCallback;
import app.network.callback.EventTrackingCallback;
import app.network.callback.GoalListEventCallback;
import app.network.callback.HomeService;

public class GoalListsActivity extends AppCompatActivity implements View.OnClickListener,
        GoalListDialog.GoalSelectListener {

    public RelativeLayout mainContainer;
    public RecyclerView goalsRecycler;
    public ImageButton backButton;
    public LinearLayout linearGoal;
    public LinearLayout linearCurrentGoal;
    public TextView goalLabel;
    public TextView currentGoalLabel;
    public Intent intent;
    /**
     * Last goal picked in the dialog; sent as the new goal's name with an "add" request.
     */
    public String goalName = "";
    /**
     * 1-based page of the goal list; the scroll listener increments it, and onResume and a
     * BaseResponseDO event reset it to 1.
     */
    public int page = 1;
    /**
     * Passed as the goal id of a "delete" request.
     */
    public String goalId = "";
    /**
     * Action of the last request, kept so the error snackbar's RETRY can repeat it.
     */
    public String requestAction = "";
    /**
     * Total goal count reported by the server; paging stops once the adapter holds this many
     * items.
     */
    public int totalGoals;
    public GoalAdapter goalAdapter;
    public FloatingActionButton addGoalButton;
    /**
     * Filled in place page by page and cleared before each reload, followed by
     * notifyDataSetChanged on the adapter built with it.
     */
    public ArrayList < CustomerGoalListDO.CustomerGoalList > customerGoalList;
    public LinearLayoutManager layoutManager;
    public TextView errorLabel;
    /**
     * The decoration reads its active row and swipe state and writes buttonRect for the DELETE
     * button.
     */
    public SwipeActionCallback swipeHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_goal_lists);
        // Setup runs in one try, so an exception is logged and leaves the views after it unset.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            linearGoal = findViewById(R.id.linearGoal);
            linearCurrentGoal = findViewById(R.id.linearCurrentGoal);
            goalLabel = findViewById(R.id.GoalL);
            currentGoalLabel = findViewById(R.id.currentGoalL);
            goalsRecycler = findViewById(R.id.listRV);
            errorLabel = findViewById(R.id.errorL);
            addGoalButton = findViewById(R.id.fabAddGoal);

            backButton.setOnClickListener(this);
            addGoalButton.setOnClickListener(this);

            intent = getIntent();

            AppUtils.applyLightTypeface(this, currentGoalLabel);
            AppUtils.applyBoldTypeface(this, goalLabel);

            customerGoalList = new ArrayList < > ();
            goalAdapter = new GoalAdapter(this, customerGoalList);
            goalsRecycler.setAdapter(goalAdapter);

            layoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false);

            goalsRecycler.setLayoutManager(layoutManager);
            goalsRecycler.setHasFixedSize(true);

            goalsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Pages only when some goals are loaded, the list cannot scroll further down,
                    // and fewer than totalGoals are shown. With totalGoals 25 and 10 rows at the
                    // bottom, page goes from 1 to 2 and the next page is requested.
                    if (customerGoalList.size() != 0) {
                        if (!recyclerView.canScrollVertically(1)) {
                            if (recyclerView.getAdapter().getItemCount() != totalGoals) {
                                // The inline assignment records "show" so RETRY repeats it, and
                                // the pre-increment sends the new page number.
                                loadGoals(requestAction = "show", goalName, ++page, goalId);
                            }

                        }
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }
            });



            swipeHelper = new SwipeActionCallback(new GoalSwipeActionHandler(this)
            );

            (new ItemTouchHelper (swipeHelper)).attachToRecyclerView (goalsRecycler);

            // Draws the delete button behind a swiped row and keeps its bounds while it is shown
            goalsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    // Nothing is drawn unless a row is being swiped.
                    RecyclerView.ViewHolder viewHolder = swipeHelper.activeViewHolder;
                    if (viewHolder != null) {
                        View itemView = viewHolder.itemView;

                        Paint p = new Paint();

                        // The button is a 280-pixel-wide rectangle flush with the row's right
                        // edge, at full row height.
                        RectF deleteRect = new RectF((float) itemView.getRight() - 280, (float) itemView.getTop(),
                                (float) itemView.getRight(), (float) itemView.getBottom());

                        p.setColor(Color.RED);
                        c.drawRoundRect(deleteRect, 16, 16, p);

                        p.setColor(Color.WHITE);
                        p.setAntiAlias(true);
                        p.setTextSize(40);

                        String text = "DELETE";

                        float textWidth = p.measureText(text);
                        // Centered horizontally; adding 20, half the 40-pixel text size, drops the
                        // baseline so the text sits near the vertical middle.
                        c.drawText(text, deleteRect.centerX() - textWidth / 2, deleteRect.centerY() + 20, p);

                        // Reset on each draw and set only while the swipe leaves the right button
                        // showing, so taps hit the button only while it is open.
                        swipeHelper.buttonRect = null;
                        if (swipeHelper.swipeState == VisibilityState.RIGHT_VISIBLE) {
                            swipeHelper.buttonRect = deleteRect;
                        }

                    }
                }
            });

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Hides the error label, shows a progress dialog, then sends one request chosen by a
     * case-insensitive match on action. "add" sends the user id and goal name; "show" sends the
     * page; "delete" sends the id and then the user id; any other value, including "", asks for
     * goal choices. page and id matter only for "show" and "delete".
     */
    public final void loadGoals(String action, String goalName, int page, String id) {
        try {
            errorLabel.setVisibility(View.GONE);
            AppUtils.showProgressDialog(this, "Please wait...", true);

            HomeService homeService = new HomeService(this);

            if (action.equalsIgnoreCase("add")) {
                String uuid = Preferences.getInstance().getString(Preferences.userId, "0");
                HomeService.api.addGoal(Constants.appApiKey, Constants.formContentType, uuid, goalName)
                        .enqueue(new EventTrackingCallback(homeService));
            } else if (action.equalsIgnoreCase("show")) {
                String uuid = Preferences.getInstance().getString(Preferences.userId, "0");
                HomeService.api.showGoalList(Constants.appApiKey, Constants.formContentType, uuid, page)
                        .enqueue(new CustomerGoalListCallback(homeService));
            } else if (action.equalsIgnoreCase("delete")) {
                String uuid = Preferences.getInstance().getString(Preferences.userId, "0");
                HomeService.api.deleteGoal(Constants.appApiKey, Constants.formContentType, id, uuid)
                        .enqueue(new ActivityEventCallback(homeService));
            } else {
                HomeService.api.goalLists(Constants.appApiKey, Constants.formContentType)
                        .enqueue(new GoalListEventCallback(homeService));
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(GoalListDO goalListDO) {
        AppUtils.dismissProgressDialog(this);
        try {
            // An empty choice list opens no dialog; otherwise the choices are stored in the static
            // field before the dialog is shown.
            if (goalListDO.getGoalList().size() != 0) {
                GoalListDialog.goals = goalListDO.getGoalList();
                GoalListDialog goalListDialog = new GoalListDialog();
                goalListDialog.show(getSupportFragmentManager(), "");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CustomerGoalListDO customerGoalListDO) {
        AppUtils.dismissProgressDialog(this);
        try {
            showCustomerGoals(customerGoalListDO);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }
    /**
     * Any BaseResponseDO rebuilds the list from page 1 with cleared items, so the list matches the
     * server after a change.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO dashboardDO) {
        AppUtils.dismissProgressDialog(this);
        try {

            requestAction = "show";
            page = 1;
            customerGoalList.clear();
            loadGoals(requestAction, goalName, page, goalId);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
    @Subscribe
    public void onSuccessEvent(List < Object > trackMeDO) {
        AppUtils.dismissProgressDialog(this);
    }
    /**
     * An empty page on page 1 shows "No data found.", sets the header to "--" and hides the list;
     * an empty later page changes nothing. A non-empty page updates totalGoals, appends its items
     * and shows the first goal's name as the header. A non-numeric total throws and is logged
     * before anything is appended.
     */
    public final void showCustomerGoals(CustomerGoalListDO customerGoalListDO){
        try {

            if (customerGoalListDO.getCustomerGoalList().size() == 0) {
                if (page == 1) {
                    errorLabel.setVisibility(View.VISIBLE);
                    errorLabel.setText("No data found.");
                    goalLabel.setText("--");
                    goalsRecycler.setVisibility(View.GONE);
                }
            } else {
                goalsRecycler.setVisibility(View.VISIBLE);
                totalGoals = Integer.parseInt(customerGoalListDO.getTotalCount());

                for (int i = 0; i < customerGoalListDO.getCustomerGoalList().size(); i++) {
                    customerGoalList.add(customerGoalListDO.getCustomerGoalList().get(i));
                }

                if(customerGoalList.size() != 0) {
                    goalLabel.setText(customerGoalList.get(0).getGoalName());
                }
                else{
                    goalLabel.setText("--");
                }
                goalAdapter.notifyDataSetChanged();


            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
    /**
     * Called with the goal picked in GoalListDialog; sends "add" with the current page, which the
     * add request does not use.
     */
    @Override
    public void onGoalSelected(String goal) {
        requestAction = "add";
        goalName = goal;
        loadGoals(requestAction, goalName, page, goalId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabAddGoal:

                // An empty action makes loadGoals fetch the goal choices that open the picker
                // dialog.
                requestAction = "";
                loadGoals(requestAction, goalName, page, goalId);
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(GoalListsActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data",
                    0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeats with the fields as they are when RETRY is tapped.
                    loadGoals(requestAction, goalName, page, goalId);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate and onStart.
        // Clearing first keeps page 1 from being appended twice.
        customerGoalList.clear();
        requestAction = "show";
        page = 1;
        loadGoals(requestAction, goalName, page, goalId);
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tells the swipe callback which screen a tap on the DELETE button acts on.
     */
    public static class GoalSwipeActionHandler extends SwipeActionHandler {
        /**
         * Held as an explicit field; a static nested class keeps no other link to the activity.
         */
        public final GoalListsActivity activity;

        public GoalSwipeActionHandler(GoalListsActivity activity) {
            this.activity = activity;
        }
    }
}
