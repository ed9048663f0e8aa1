/*
 * Shows a customer's workout statistics screen and an auto-paging carousel of sponsored feed
 * cards. onCreate binds the views and picks either the full stats layout or only the body-part
 * section from the "BodyPartsOnly" extra. It then requests the stats for the stored user id, shows
 * a wait dialog and asks HomeService for the "PerformanceMain" feeds. The @Subscribe methods, live
 * between onStart and onStop, take the results: CustomerStatsDO fills the counters, chart and
 * session list, SponsoredFeedDO builds the carousel, and an ErrorResponse for this class shows the
 * empty state. Choosing a context-menu filter changes filterIndex and redraws the body-part chart,
 * and tapping counters, bars or session rows opens detail screens.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.callback.HomeService;
import app.network.callbacks.CustomerStatsCallback;
import app.network.callbacks.ProfileService;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.util.ResultCallback;
import app.dashboard.home.listeners.blog.BlogsAdapter;
import app.profile.list.StatsAdapter;

import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.profile.BodyPartStatsDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerStatsDO;
import com.zaldeto.arccustomerapp.model.profile.SessionStatsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.db.chart.view.HorizontalBarChartView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.hnw.dancity.R;
import com.rd.PageIndicatorView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.db.chart.animation.Animation;
import com.db.chart.model.ChartEntry;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class ProfileStatisticsActivity extends AppCompatActivity implements View.OnClickListener {


    public ImageButton backButton;
    public Button sortButton;
    public ImageView screenHeaderImage;
    public CardView statsHeader;
    public TextView totalCheckins, totalCheckinsTitle,recordedWorkouts,recordedWorkoutsTitle,missedWorkouts,missedWorkoutsTitle,
            continuousDays,continuousDaysTitle,avgWorkoutTime,competitiveInfo,workoutHrs,skippedDaysTitle,skippedDays,workoutHrsLabel,
            thisWeekWODaysLabel,avgWorkoutTimeLabel,sessionsCountLabel,bodyPartLayoutHeader,checkinsHeader,currentCheckinsTitle,currentCheckins,
            lastMonthCheckinsTitle,lastMonthCheckins;
    public RecyclerView statsDaysRecyclerView, sessionsRecyclerView,bodyPartsRecyclerView;
    public RelativeLayout mainContainer,bodyPartLayout,sponsoredFeedLayout;
    public LinearLayout navBarLayout,emptyLayout,statsView,newBodyPartLayout;
    public NestedScrollView dataLayout;
    public RelativeLayout headerLayout;
    /**
     * Holds the five labels added in onCreate. A label's index is the filterIndex value that
     * updateBodyPartChart switches on, and onContextItemSelected finds that index by matching the
     * chosen menu title against this list.
     */
    public List<String> filterOptions = new ArrayList<>();
    /**
     * Position of the first visible sponsored card. The scroll listener rewrites it, pageRunnable
     * advances it, and onPause reads it to find the card whose video should be paused.
     */
    public int currentPage = 0;

    public HorizontalBarChartView horizontalBarChart;
    public CustomerStatsDO customerStats;
    /**
     * Used as the end action of the chart animation in updateBodyPartChart. Each run creates a
     * Handler on the calling thread's looper and posts a runnable with an empty body after 500 ms.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        public void run() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 500L);
        }
    };
    /**
     * 0 selects total sessions. 1 to 4 select this week, this month, last week and last month, in
     * the order of filterOptions.
     */
    public int filterIndex = 0;
    /**
     * Created with the activity, so it posts to the main looper. Only pageRunnable is scheduled on
     * it, and onDestroy removes that runnable.
     */
    public Handler handler = new Handler();
    public TextView pageDescription;
    public RecyclerView horizontalRecyclerView;
    public PageIndicatorView pageIndicator;
    /**
     * Built once, on the first multi-card feed. It then reposts itself every 3000 ms until the
     * last card is reached.
     */
    public Runnable pageRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_statistics);
        statsHeader = (CardView) findViewById(R.id.statsHeader);
        horizontalBarChart = (HorizontalBarChartView) findViewById(R.id.horizontalBarChart);
        sortButton = (Button) findViewById(R.id.btnSort);
        sponsoredFeedLayout = (RelativeLayout) findViewById(R.id.horizontalSponsoredFeedLayout);
        pageIndicator = (PageIndicatorView) findViewById(R.id.pageIndicator);
        horizontalRecyclerView = (RecyclerView) findViewById(R.id.horizontalRV);
        newBodyPartLayout = (LinearLayout) findViewById(R.id.newBodyPartLayout);
        bodyPartsRecyclerView = (RecyclerView) findViewById(R.id.bodyPartsRV);
        bodyPartLayoutHeader = (TextView) findViewById(R.id.newbodyPartLayoutHeader);
        sessionsCountLabel = findViewById(R.id.sessionsCountL);
        sessionsRecyclerView = findViewById(R.id.sessionsRV);
        missedWorkoutsTitle = (TextView) findViewById(R.id.missedWorkoutsTitle);
        missedWorkouts = (TextView) findViewById(R.id.missedWorkouts);
        recordedWorkoutsTitle = (TextView) findViewById(R.id.recordedWOTitle);
        recordedWorkouts = (TextView) findViewById(R.id.recordedWO);
        lastMonthCheckinsTitle = (TextView) findViewById(R.id.lastMonthCheckinsTitle);
        lastMonthCheckins = (TextView) findViewById(R.id.lastMonthCheckins);
        currentCheckinsTitle = (TextView) findViewById(R.id.currentCheckinsTitle);
        currentCheckins = (TextView) findViewById(R.id.currentCheckins);
        checkinsHeader = (TextView) findViewById(R.id.checkinsHeader);
        competitiveInfo = (TextView) findViewById(R.id.competitiveInfo);
        avgWorkoutTimeLabel = (TextView) findViewById(R.id.avgWOTimeLabel);
        avgWorkoutTime = (TextView) findViewById(R.id.avgWOTime);
        bodyPartLayout = (RelativeLayout) findViewById(R.id.bodyPartLayout);
        thisWeekWODaysLabel = (TextView) findViewById(R.id.thisWeekWODaysL);
        statsDaysRecyclerView = (RecyclerView) findViewById(R.id.statsDaysRV);
        continuousDaysTitle = (TextView) findViewById(R.id.continousDaysTitle);
        continuousDays = (TextView) findViewById(R.id.continousDays);
        screenHeaderImage = (ImageView) findViewById(R.id.screenheaderImg);
        workoutHrs = (TextView) findViewById(R.id.workoutHrs);
        mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
        pageDescription = (TextView) findViewById(R.id.pageDescrptn);
        navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        dataLayout = (NestedScrollView) findViewById(R.id.dataLayout);
        statsView = (LinearLayout) findViewById(R.id.statsView);
        skippedDaysTitle = (TextView) findViewById(R.id.skippedDaysTitle);
        skippedDays = (TextView) findViewById(R.id.skippedDays);
        totalCheckinsTitle = (TextView) findViewById(R.id.totalCheckinsTitle);
        totalCheckins = (TextView) findViewById(R.id.totalCheckins);
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        workoutHrsLabel = (TextView) findViewById(R.id.workoutHrsLabel);


        // The grid has three columns. With nested scrolling off, the grid scrolls with the outer
        // NestedScrollView instead of on its own.
        bodyPartsRecyclerView.setHasFixedSize(true);
        bodyPartsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        bodyPartsRecyclerView.setNestedScrollingEnabled(false);


        // The carousel stays hidden until a non-empty feed for this screen arrives.
        AppUtils.hideViews(sponsoredFeedLayout);

        // With the extra set, only the body-part section is shown and the header card and stats
        // block are hidden. Without it (default false), the reverse applies.
        if (getIntent().getBooleanExtra("BodyPartsOnly", false)) {
            AppUtils.hideViews(statsHeader, statsView);
            AppUtils.showViews(newBodyPartLayout);
        } else {
            AppUtils.showViews(statsHeader, statsView);
            AppUtils.hideViews(newBodyPartLayout);
        }


        ProfileService profileService = new ProfileService(this);
        // Falls back to "0" when no user id is stored.
        String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
        // The call is queued asynchronously. The result is handled later by the CustomerStatsDO or
        // ErrorResponse subscriber, not here.
        ProfileService.profileApi.getStats(Constants.appApiKey, Constants.formContentType, customerId)
                .enqueue(new CustomerStatsCallback(profileService));

        // This dialog is dismissed by either stats subscriber outcome, or by onDestroy if neither
        // arrives.
        AppUtils.showPleaseWait(this);

        AppUtils.applyBoldTypeface(this, totalCheckins, skippedDays, workoutHrs, thisWeekWODaysLabel, sortButton);
        AppUtils.applyRegularTypeface(this, totalCheckinsTitle, missedWorkoutsTitle, recordedWorkoutsTitle, skippedDaysTitle);
        AppUtils.applyLightTypeface(this, pageDescription, workoutHrsLabel);


        // Each value and its title share the onClick below, which routes by view id, so tapping
        // the number or its label opens the same detail screen.
        backButton.setOnClickListener(this);
        totalCheckins.setOnClickListener(this);
        recordedWorkouts.setOnClickListener(this);
        missedWorkouts.setOnClickListener(this);

        totalCheckinsTitle.setOnClickListener(this);
        recordedWorkoutsTitle.setOnClickListener(this);
        missedWorkoutsTitle.setOnClickListener(this);

        // Both the data and the empty layouts start hidden. Only the stats or error handler
        // decides which one appears.
        AppUtils.hideViews(dataLayout, emptyLayout,pageDescription,competitiveInfo);

        // The insertion order is significant: it fixes the filterIndex numbers and the menu item
        // ids used in onCreateContextMenu.
        filterOptions.add("Total");
        filterOptions.add("This Week");
        filterOptions.add("This Month");
        filterOptions.add("Last Week");
        filterOptions.add("Last Month");


        // Registering alone only opens the menu on a long press. The click listener below also
        // opens it on a normal tap.
        registerForContextMenu(sortButton);
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContextMenu(sortButton);
            }
        });

        // The screen name passed here is the one onSuccessEvent(SponsoredFeedDO) checks, so feed
        // events for other screens are ignored.
        HomeService homeService = new HomeService(this, ProfileStatisticsActivity.class.getName());
        homeService.loadSponsoredFeeds("PerformanceMain");

    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video of the card at currentPage. The catch logs any failure, including the
        // case where no feed event has set an adapter yet or that card's view is not laid out.
        try {
            if (horizontalRecyclerView.getAdapter().getItemCount() > 0) {
                PlayerView videoPlayerView = (PlayerView) horizontalRecyclerView.getLayoutManager().findViewByPosition(currentPage).findViewById(R.id.videoView);
                if (videoPlayerView.getPlayer() != null) {
                    ((SimpleExoPlayer) videoPlayerView.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch (Exception e){
            Logger.logDebug(e.getLocalizedMessage());
        }

    }


    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO obj) {
        try {
            // Feed events carry a screen name, and only those for this screen are handled.
            if (!obj.getScreenName().equals("PerformanceMain"))
                return;
            // A null or empty feed list hides the whole carousel section.
            if (obj.getSponsoredFeed()!=null && obj.getSponsoredFeed().size()>0) {
                AppUtils.showViews(sponsoredFeedLayout);
                horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                BlogsAdapter adapter = new BlogsAdapter(this, obj.getSponsoredFeed(), true, 0, false, new ResultCallback() {
                    @Override
                    public void onResult(int result, String error) {

                    }
                });
                horizontalRecyclerView.setAdapter(adapter);
                // Paging, the indicator and auto-advance are set up only for two or more cards. A
                // single card shows without an indicator.
                if (obj.getSponsoredFeed().size() > 1) {
                    AppUtils.showViews(pageIndicator);
                    horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    // The snap helper makes each swipe settle on exactly one card.
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(horizontalRecyclerView);

                    pageIndicator.setCount(adapter.getItemCount());
                    horizontalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // When scrolling stops, the first visible card becomes the current
                                // page. This lets auto-advance continue from wherever the user
                                // swiped to.
                                currentPage = (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                                pageIndicator.setSelection(currentPage);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            currentPage = (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                            pageIndicator.setSelection(currentPage);
                        }
                    });

                    // Removes any pending post from an earlier feed event so the runnable is not
                    // scheduled twice. The runnable object itself is reused.
                    if (pageRunnable != null) {
                        handler.removeCallbacks(pageRunnable);
                    }
                    if (pageRunnable == null) {
                        pageRunnable = new Runnable() {
                            public void run() {
                                // Example with 3 cards: the page moves from 0 to 1 at 3 s and from
                                // 1 to 2 at 6 s. At 2 the check 2 >= 3 - 1 holds, so the runnable
                                // stops without reposting and the carousel does not wrap around.
                                if (!(currentPage >= horizontalRecyclerView.getAdapter().getItemCount() - 1)) {
                                    ((LinearLayoutManager) horizontalRecyclerView.getLayoutManager()).scrollToPositionWithOffset(++currentPage, 0);
                                    handler.postDelayed(pageRunnable, 3000);
                                }
                            }
                        };

                    }
                    // Starts the first advance 3000 ms after the feed is shown.
                    handler.postDelayed(pageRunnable, 3000);
                } else {
                    AppUtils.hideViews(pageIndicator);
                }
            }
            else
                AppUtils.hideViews(sponsoredFeedLayout);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Rebuilds the bar chart from customerStats.getBodyPartSessions(), so customerStats must
     * already hold a non-null list. onSuccessEvent(CustomerStatsDO) calls it only when that list
     * is non-empty, and onContextItemSelected calls it again after a filter change.
     */
    public final void updateBodyPartChart() {
        com.db.chart.model.ChartSet reportHelper = new com.db.chart.model.BarSet();
        List<BodyPartStatsDO> bodyPartStatsDOList = customerStats.getBodyPartSessions();

        for (int i = 0; i < bodyPartStatsDOList.size(); i++) {
            // Each bar starts from the body part's total sessions. That value stays in place for
            // filterIndex 0 and for any index not listed in the switch.
            ChartEntry chartValue = new com.db.chart.model.Bar(bodyPartStatsDOList.get(i).getBodyPartName(), bodyPartStatsDOList.get(i).getCustomerSessions());
            switch (filterIndex) {
                case 1:
                    chartValue = new com.db.chart.model.Bar(bodyPartStatsDOList.get(i).getBodyPartName(), bodyPartStatsDOList.get(i).getCurrentWeekCustomerSessions());
                    // The button text is set once per bar but always to the same label for a given
                    // filterIndex, so it ends up naming the active filter. Index 0 shows "FILTER".
                    sortButton.setText("This Week");
                    break;
                case 2:
                    chartValue = new com.db.chart.model.Bar(bodyPartStatsDOList.get(i).getBodyPartName(), bodyPartStatsDOList.get(i).getCurrentMonthCustomerSessions());
                    sortButton.setText("This Month");
                    break;
                case 3:
                    chartValue = new com.db.chart.model.Bar(bodyPartStatsDOList.get(i).getBodyPartName(), bodyPartStatsDOList.get(i).getLastWeekCustomerSessions());
                    sortButton.setText("Last Week");
                    break;
                case 4:
                    chartValue = new com.db.chart.model.Bar(bodyPartStatsDOList.get(i).getBodyPartName(), bodyPartStatsDOList.get(i).getLasttMonthCustomerSessions());
                    sortButton.setText("Last Month");
                    break;
                default:
                    sortButton.setText("FILTER");
                    break;
            }

            String color;
            // Colors follow the bar's position, not the body part. Bars 0 to 9 each get a fixed
            // color, and bar 10 onward all share the default color.
            switch (i) {
                case 0:
                    color = "#77c63d";
                    break;
                case 1:
                    color = "#27ae60";
                    break;
                case 2:
                    color = "#47bac1";
                    break;
                case 3:
                    color = "#16a085";
                    break;
                case 4:
                    color = "#3498db";
                    break;
                case 5:
                    color = "#675432";
                    break;
                case 6:
                    color = "#887766";
                    break;
                case 7:
                    color = "#db093c";
                    break;
                case 8:
                    color = "#349800";
                    break;
                case 9:
                    color = "#0998db";
                    break;

                default:
                    color = "#66a97a";
                    break;
            }

            chartValue.setColor(Color.parseColor(color));

            reportHelper.addEntry(chartValue);


        }

        // Clearing first makes a filter change replace the previous bars instead of adding a
        // second set.
        horizontalBarChart.getData().clear();

        horizontalBarChart.addData(reportHelper);
        horizontalBarChart.setOnEntryClickListener(new com.db.chart.listener.OnEntryClickListener() {
            @Override
            public void onClick(int setIndex, int entryIndex, Rect rect) {
                // Bars were added in list order, so entryIndex is also the index into
                // getBodyPartSessions(). The chosen entry is passed to the detail screen as JSON
                // in the "data" extra.
                BodyPartStatsDO bodyPartStatsDO = customerStats.getBodyPartSessions().get(entryIndex);
                Gson gson = new Gson();
                Intent intent = new Intent(ProfileStatisticsActivity.this, BodyStatsDetailsActivity.class);
                intent.putExtra("data", gson.toJson(bodyPartStatsDO));
                startActivity(intent);
            }
        });

        Animation animation = new Animation();
        animation.setEndAction(autoScrollRunnable);
        horizontalBarChart.show(animation);
    }


    @Subscribe
    public void onSuccessEvent(CustomerStatsDO obj) {
        // Dismissed before the try block, so the wait dialog closes even if reading the response
        // throws.
        AppUtils.dismissProgressDialog(this);

        // Kept in the field so that updateBodyPartChart and the chart click listener can read the
        // same response later.
        customerStats = obj;
        try {
            // A total of "0" hides the session label and list. The list is shown again further
            // down if getSessionCounts() is non-empty.
            if (obj.getTotalCheckins().equals("0")) {
                AppUtils.hideViews(sessionsCountLabel, sessionsRecyclerView);
            }

            workoutHrs.setText(customerStats.getFormattedWorkoutHrs());
            // When the flag is "1", the two labels are reworded for general fitness activity
            // instead of workouts.
            if (customerStats.getIsOtherFitness().equals("1")) {
                workoutHrsLabel.setText("Total Hours of Fitness Activity");
                avgWorkoutTimeLabel.setText("Average Fitness Activity Time");
            }

            totalCheckins.setText(customerStats.getTotalCheckins());
            missedWorkouts.setText(customerStats.getMissedWO());
            recordedWorkouts.setText(customerStats.getRecordedWO());
            pageDescription.setText("* The above analysis are since you started your fitness journey with our App on " + customerStats.getWorkoutStartDate());

            statsDaysRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The last-week activity is shown as a horizontal day strip.
            StatsAdapter adapter = new StatsAdapter(this, true, customerStats.getLastWeekActivity());
            statsDaysRecyclerView.setAdapter(adapter);


            avgWorkoutTime.setText(customerStats.getAvgWorkoutHRs());
            competitiveInfo.setText(customerStats.getCompetitiveStats().get(0).getAnalysis());
            lastMonthCheckins.setText(customerStats.getLastMonthCheckins());
            currentCheckins.setText(customerStats.getCurrentMonthCheckins());

            // The filter button is shown only when there are body parts to chart.
            if (customerStats.getBodyPartSessions()!=null && customerStats.getBodyPartSessions().size()>0) {
                AppUtils.showViews(sortButton);
                updateBodyPartChart();
            }
            else
                AppUtils.hideViews(sortButton);

            // The data layout becomes visible only if every step above ran without an exception.
            // If any step throws, the catch logs it and the screen keeps neither the data nor the
            // empty layout.
            AppUtils.showViews(pageDescription, dataLayout);

            if (customerStats.getSessionCounts() != null && customerStats.getSessionCounts().size() > 0) {
                AppUtils.showViews(sessionsRecyclerView);
                sessionsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                SessionCountAdapter sessionCountAdapter = new SessionCountAdapter(this, customerStats.getSessionCounts());
                sessionsRecyclerView.setAdapter(sessionCountAdapter);
            } else
                AppUtils.hideViews(sessionsRecyclerView);

        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }

    /**
     * Opens the check-in list screen with three extras. catId is "" for every call except
     * per-category rows.
     */
    public final void openCheckInsDetails(String type, String catId, String displayName) {

        Intent intent = new Intent(ProfileStatisticsActivity.this, TotalCheckInsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("catId", catId);
        intent.putExtra("displayName", displayName);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Both start empty and are only filled by the three check-in cases.
        String type = "";
        String displayName = "";
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.totalCheckins:
            case R.id.totalCheckinsTitle:
                type = "TOTAL_CHECKINS";
                // The display name is the title's current on-screen text.
                displayName = totalCheckinsTitle.getText().toString();
                openCheckInsDetails(type, "", displayName);
                break;
            case R.id.recordedWO:
            case R.id.recordedWOTitle:
                type = "RECORDED_WORKOUTS";
                displayName = recordedWorkoutsTitle.getText().toString();
                openCheckInsDetails(type, "", displayName);
                break;
            case R.id.missedWorkouts:
            case R.id.missedWorkoutsTitle:
                type = "MISSED_WORKOUTS";
                displayName = missedWorkoutsTitle.getText().toString();
                openCheckInsDetails(type, "", displayName);
                break;


        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Resolves the chosen title back to its filterOptions index. For example, "Last Week"
        // gives 3, so the chart is redrawn with last-week counts and the button reads "Last Week".
        String selectedFilter = (String) item.getTitle();
        int pos = Arrays.asList(filterOptions.toArray()).indexOf(selectedFilter);
        // Returns false for an unknown title or for the filter already in use, so the chart is not
        // redrawn needlessly.
        if(pos == -1){
            return false;
        }

        if (filterIndex == pos){
            return false;
        }

        filterIndex = pos == -1 ? 0 : pos;
        updateBodyPartChart();
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Set the context menu header
        menu.setHeaderTitle("Select an option");
        // One item per filter label, with the item id equal to the label's index.
        for (int i = 0; i < filterOptions.size(); i++) {
            menu.add(0, i, 0, filterOptions.get(i));
        }
    }

    /**
     * An inner class rather than a static one, so rows can call the activity's openCheckInsDetails
     * and the holder can use the adapter's context.
     */
    public class SessionCountAdapter extends RecyclerView.Adapter {

        public List<SessionStatsDO> sessions;
        public Context context;

        public SessionCountAdapter(Context c, List<SessionStatsDO> data) {
            sessions = data;
            context = c;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // inflate the item layout
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_count_list_item, parent, false);
            SessionCountViewHolder vh = new SessionCountViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {

            final SessionCountViewHolder holder = (SessionCountViewHolder) holder1;

            try {
                holder.titleView.setText(sessions.get(position).getTitle());
                holder.countView.setText(sessions.get(position).getCount());
                // The row's position is stored in its tag when bound, so a recycled row always
                // carries its latest position.
                holder.containerView.setTag(position);
                holder.containerView.setOnClickListener((view) -> {
                    // the item position is read back from the view's tag
                    int index = (Integer) view.getTag();
                    String type;
                    String displayName;

                    // Rows 0 and 1 always open fixed total and all-category lists, whatever their
                    // titles say. Any later row opens its own category. For example, index 2
                    // titled "Salsa" sends CATEGORY_CHECKINS, that session's category id and
                    // "Salsa Category Check-Ins".
                    switch (index) {
                        case 0:
                            type = "TOTAL_CHECKINS";
                            displayName = "Total Check-Ins";
                            openCheckInsDetails(type, "", displayName);
                            break;
                        case 1:
                            type = "ALL_CATEGORY_CHECKINS";
                            displayName = "Dance Category Check-Ins";
                            openCheckInsDetails(type, "", displayName);
                            break;

                        default:
                            type = "CATEGORY_CHECKINS";
                            String catId = sessions.get(index).getCategoryId();
                            displayName = sessions.get(index).getTitle() + " Category Check-Ins";
                            openCheckInsDetails(type, catId, displayName);
                    }

                });
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return sessions.size();
        }


        public class SessionCountViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView, countView;
            public LinearLayout containerView;


            public SessionCountViewHolder(View v) {
                super(v);

                titleView = (TextView) v.findViewById(R.id.title);
                countView = (TextView) v.findViewById(R.id.count);
                containerView = (LinearLayout) v.findViewById(R.id.container);


                // Fonts are applied once per holder, not on every bind, because holders are reused
                // across rows.
                AppUtils.applyBoldTypeface(context, countView);
                AppUtils.applyRegularTypeface(context, titleView);
            }
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse res) {

        // Reacts only to errors tagged with this activity's class name. It then replaces the data
        // view with the empty layout, shows the nav bar and switches to the dark back icon.
        if (res.getClassName().equals(ProfileStatisticsActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbar(mainContainer, "No data found", 0);
            AppUtils.showViews(emptyLayout, navBarLayout);
            backButton.setImageResource(R.drawable.back_black);
            AppUtils.hideViews(pageDescription, dataLayout);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending page advance so it cannot fire after the activity is gone.
        AppUtils.dismissProgressDialog(this);
        if (pageRunnable!=null)
            handler.removeCallbacks(pageRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Subscribers receive events only between onStart and onStop. Events posted while the
        // activity is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
