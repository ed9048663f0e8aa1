/*
 * Shows the check-ins of one day out of a month of stats, with a carousel of sponsored banners
 * above them. onStart registers on the EventBus and requests the selected month's stats (recorded
 * workouts or all check-ins) together with sponsored feeds. The replies arrive as DetailedStatsDO
 * and SponsoredFeedDO events. The stats handler filters the month's logs by bodyPartId and catId,
 * picks the day to show and sends it through CheckInDateSetListener, the same path the date dialog
 * of DateClickListener uses. selectedCalendar is the state shared by the screen, the dialog and
 * the listener; handler drives the banner auto-scroll and is cleared in onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.rd.PageIndicatorView;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.profile.DetailedStatsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.dashboard.home.listeners.CheckInClickListener;
import app.dashboard.home.listeners.CheckInDateSetListener;
import app.dashboard.home.listeners.TotalCheckInsAutoScroll;
import app.dashboard.home.listeners.blog.BlogsAdapter;
import app.network.callback.HomeService;
import app.network.callbacks.ProfileService;
import app.util.AppUtils;
import app.util.Logger;

/**
 * Check-in history: the sessions logged on one day, picked on the calendar or in a date dialog,
 * with a sponsored banner carousel on top. type RECORDED_WORKOUTS lists recorded workouts, any
 * other type all check-ins; bodyPartId or catId, when given, keep only that body part or category.
 */
public class TotalCheckInsActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageButton backButton;
    public TextView titleText;
    public TextView dateText;
    public RecyclerView bannerRecycler;
    public PageIndicatorView pageIndicator;
    public MaterialCalendarView calendarView;
    public LinearLayout summaryLayout;
    public LinearLayout emptyLayout;
    public RecyclerView listView;
    /**
     * The last stats reply, with its session list already narrowed to the filters.
     */
    public DetailedStatsDO detailedStats;
    /**
     * Backing list of checkInsAdapter. The adapter keeps this same reference, so the list must be
     * changed in place, not reassigned, for the adapter to see new rows.
     */
    public List<DetailedStatsDO.BodyPartSessionsLog> checkInsForDay = new ArrayList<>();
    public CheckInsAdapter checkInsAdapter;
    /**
     * The day being shown. It starts as today and is moved by the dialog or by goToLastRecordDate;
     * its month and year decide what onStart loads.
     */
    public Calendar selectedCalendar = Calendar.getInstance();
    public int currentPage = 0;
    /**
     * Runs the banner auto-scroll on the main thread. onStop removes all of its callbacks.
     */
    public Handler handler = new Handler();
    public Runnable scrollRunnable;
    /**
     * An empty bodyPartId or catId below means no filter on that field.
     */
    public String type = "";
    public String bodyPartId = "";
    public String catId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_check_ins);
        backButton = findViewById(R.id.backBtn);
        titleText = findViewById(R.id.txtTitle);
        dateText = findViewById(R.id.txtDate);
        bannerRecycler = findViewById(R.id.bannerRV);
        pageIndicator = findViewById(R.id.pageIndicator);
        calendarView = findViewById(R.id.calendarView);
        summaryLayout = findViewById(R.id.summaryLayout);
        emptyLayout = findViewById(R.id.emptyLayout);
        listView = findViewById(R.id.listRV);

        backButton.setOnClickListener(this);
        dateText.setOnClickListener(new DateClickListener(this));

        type = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "";
        bodyPartId = getIntent().getStringExtra("bodyPartId") != null ? getIntent().getStringExtra("bodyPartId") : "";
        catId = getIntent().getStringExtra("catId") != null ? getIntent().getStringExtra("catId") : "";
        String displayName = getIntent().getStringExtra("displayName");
        // A blank displayName falls back to the title extra, and a blank or missing title to
        // "Check-ins".
        if (displayName == null || displayName.trim().equals("")) {
            displayName = getIntent().getStringExtra("title");
        }
        titleText.setText(displayName == null || displayName.trim().equals("") ? "Check-ins" : displayName);

        checkInsAdapter = new CheckInsAdapter(this, this, checkInsForDay);
        // Summary, empty state and page indicator stay hidden until a reply decides which of them
        // to show.
        AppUtils.hideViews(summaryLayout, emptyLayout, pageIndicator);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        AppUtils.showPleaseWait(this);
        // Calendar.MONTH counts from zero, so one is added: a MONTH value of 2 is sent as "3".
        String month = Integer.toString(selectedCalendar.get(Calendar.MONTH) + 1);
        String year = Integer.toString(selectedCalendar.get(Calendar.YEAR));
        // Compared without case; any other type, including the empty default, loads the general
        // stats.
        if (type.equalsIgnoreCase("RECORDED_WORKOUTS")) {
            new ProfileService(this).loadDetailedWoStats(month, year);
        } else {
            new ProfileService(this).loadDetailedStats(month, year);
        }
        // Banners are requested on every start, alongside the stats.
        new HomeService(this).loadSponsoredFeeds("1");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending scroll steps are dropped before unregistering, so nothing scrolls while stopped;
        // the next feed reply posts the loop again.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    @Subscribe
    public void onSuccessEvent(DetailedStatsDO stats) {
        AppUtils.dismissProgressDialog(this);
        try {
            detailedStats = stats;
            List<DetailedStatsDO.BodyPartSessionsLog> logs = new ArrayList<>();
            if (stats.getBodyPartSessionsLog() != null) {
                for (DetailedStatsDO.BodyPartSessionsLog log : stats.getBodyPartSessionsLog()) {
                    // An empty filter matches every log. For example, bodyPartId "7" with an empty
                    // catId keeps only logs whose body part id is "7", whatever their category.
                    if ((bodyPartId.equals("") || bodyPartId.equals(log.getBodyPartId())) && (catId.equals("") || catId.equals(log.getCatId()))) {
                        logs.add(log);
                    }
                }
            }
            // The reply's own list is refilled in place with the filtered logs, so detailedStats
            // holds only matching sessions.
            stats.getBodyPartSessionsLog().clear();
            stats.getBodyPartSessionsLog().addAll(logs);
            // The last recorded day is shown first when asked for; otherwise today.
            if (getIntent().getBooleanExtra("goToLastRecordDate", false) && logs.size() > 0) {
                // Looks for the latest parsable log date. Logs whose date does not fit the pattern
                // (weekday, day, short month, year and 12-hour time) are skipped, and if none
                // parse the calendar stays on today.
                Date last = null;
                for (DetailedStatsDO.BodyPartSessionsLog log : logs) {
                    Date logDate = AppUtils.parseDate(log.getLogDate(), "EEEE dd MMM yyyy hh:mm a");
                    if (logDate != null && (last == null || logDate.after(last))) {
                        last = logDate;
                    }
                }
                if (last != null) {
                    selectedCalendar.setTime(last);
                }
            }
            // Calls the date-set listener directly, with no picker view, so the first day is
            // loaded the same way as a day picked in the dialog. The month passed is still
            // zero-based, as DatePickerDialog reports it.
            new CheckInDateSetListener(new DateClickListener(this), selectedCalendar).onDateSet(null,
                    selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO feed) {
        try {
            if (feed.getSponsoredFeed() != null && feed.getSponsoredFeed().size() > 0) {
                bannerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                bannerRecycler.setAdapter(new BlogsAdapter(this, feed.getSponsoredFeed(), true, 0));
                AppUtils.showViews(bannerRecycler, pageIndicator);
                pageIndicator.setCount(feed.getSponsoredFeed().size());
                pageIndicator.setSelection(0);
                // Any earlier scroll loop is removed first, so repeated feed replies do not stack
                // several loops on the handler.
                handler.removeCallbacksAndMessages(null);
                scrollRunnable = new TotalCheckInsAutoScroll(this);
                // The first auto-scroll step runs 3000 ms, or 3 seconds, after the banners appear.
                handler.postDelayed(scrollRunnable, 3000);
            } else {
                // An empty or missing feed hides the carousel and its indicator.
                AppUtils.hideViews(bannerRecycler, pageIndicator);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (TotalCheckInsActivity.class.getName().equals(errorResponse.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            // On an error tagged for this screen the list is hidden and the summary with its empty
            // layout shown.
            AppUtils.hideViews(listView);
            AppUtils.showViews(summaryLayout, emptyLayout);
        }
    }

    /**
     * Opens a date dialog on the selected day; the picked day's check-ins replace the list.
     */
    public static class DateClickListener implements View.OnClickListener {
        public final TotalCheckInsActivity host;

        public DateClickListener(TotalCheckInsActivity host) {
            this.host = host;
        }

        @Override
        public void onClick(View v) {
            // The dialog opens on the currently selected day, and its listener gets the same
            // Calendar instance that the host holds.
            Calendar calendar = host.selectedCalendar;
            new DatePickerDialog(host, new CheckInDateSetListener(this, calendar), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * One row a check-in of the day: title, time and image; a tap opens its details.
     */
    public static class CheckInsAdapter extends RecyclerView.Adapter {
        public final Context context;
        public final Activity activity;
        public final List<DetailedStatsDO.BodyPartSessionsLog> checkIns;

        public CheckInsAdapter(Context context, Activity activity, List<DetailedStatsDO.BodyPartSessionsLog> checkIns) {
            this.context = context;
            this.activity = activity;
            this.checkIns = checkIns;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.total_check_ins_list_item, parent, false);
            return new CheckInViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CheckInViewHolder viewHolder = (CheckInViewHolder) holder;
            DetailedStatsDO.BodyPartSessionsLog log = checkIns.get(position);
            // A null or empty title is shown as "Workout".
            viewHolder.titleText.setText(log.getTitle() == null || log.getTitle().equals("") ? "Workout" : log.getTitle());
            viewHolder.dateText.setText(log.getLogDate());
            // The image is loaded only for a non-blank address; otherwise the image view is left
            // untouched.
            if (log.getImage() != null && !log.getImage().trim().equals("")) {
                AppUtils.loadImage(context, viewHolder.image, log.getImage());
            }
            // The row's position is stored on the container as its tag, next to a
            // CheckInClickListener built on this adapter, so the tapped view carries which log it
            // shows.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new CheckInClickListener(this));
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so in-place changes to checkInsForDay change the row count.
            return checkIns.size();
        }

        public static class CheckInViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public ImageView image;
            public TextView titleText;
            public TextView dateText;

            public CheckInViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                image = itemView.findViewById(R.id.imgCheckIn);
                titleText = itemView.findViewById(R.id.txtTitle);
                dateText = itemView.findViewById(R.id.txtDate);
            }
        }
    }
}
