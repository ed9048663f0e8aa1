/*
 * Shows a paged, searchable list of courses from a course API, in one of two modes held in
 * showBoughtCourses: "0" for the full listing and "1" for bought courses. onCreate reads the
 * intent extras, sets the headings and wires the scroll and search listeners. The scroll listener,
 * the search box, onResume, the back paths and the bought-courses tap each reset or advance page
 * and call loadCourses. loadCourses enqueues the request on a CourseService whose listener is this
 * activity, and onCourseList takes the list response and appends it to courseList, the list the
 * adapter also holds. The static CourseService.pendingCall tracks the request in flight so that a
 * first-page reload can cancel it.
 */
package com.zaldeto.arccustomerapp.view.dashboard.course;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseList;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.course.ProgramListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.course.adapter.CourseAdapter;
import app.course.network.CourseListCallback;
import app.course.network.CourseService;
import app.shared.view.helper.ScrollViewHelper;

public class CourseListActivity extends AppCompatActivity implements View.OnClickListener, CourseService.CourseListener {
    public RelativeLayout mainContainer;
    public RelativeLayout backBtnLayout;
    public ImageButton backBtn;
    /**
     * Last list response received, kept so its totals and counts can be read after onCourseList
     * runs.
     */
    public CourseListDO courseListData;
    public TextView headingText;
    public TextView boughtCoursesCountView;
    public TextView noDataLabel;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    public LinearLayoutManager layoutManager;
    public CourseAdapter adapter;
    /**
     * Stays "" unless the intent passes a non-empty "isWorkshop" extra; the value "1" switches
     * headings, hint and prefix to the workshop texts.
     */
    public String workshopFlag = "";
    /**
     * "0" lists all courses and "1" lists bought ones; it is sent to the API, passed to the
     * adapter and compared throughout to choose headings and back behaviour.
     */
    public String showBoughtCourses = "0";
    /**
     * One-based number of the page last requested; onCourseList reads it to decide whether to
     * replace the list (page 1) or append to it.
     */
    public int page;
    /**
     * Total reported by the last response; the scroll listener stops requesting pages once the
     * loaded item count reaches totalCount - 1.
     */
    public int totalCount;
    public String searchQuery;
    public SpinKitView loader;
    public ImageView btnFilter;
    /**
     * The same instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public ArrayList<CourseList> courseList;
    /**
     * Label text used in the bought-courses button ("View <prefix> (n)") and in the bought-mode
     * heading.
     */
    public String coursePrefix = "";

    /**
     * Sets the paging and search defaults before onCreate runs, so the first load asks for page 1
     * with an empty query.
     */
    public CourseListActivity() {
        new ArrayList<>();
        page = 1;
        totalCount = 0;
        searchQuery = "";
        courseList = new ArrayList<>();
        coursePrefix = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //prevent screenshot start
        if (AppApplication.restrictScreenshot) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings while
            // restrictScreenshot is set.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        //prevent screenshot end
        setContentView(R.layout.activity_course_list);
        // Any exception during view setup is logged here rather than thrown out of onCreate.
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            backBtnLayout = (RelativeLayout) findViewById(R.id.backBtnLayout);
            backBtn = (ImageButton) findViewById(R.id.backBtn);
            btnFilter = (ImageView) findViewById(R.id.btnFilter);
            headingText = (TextView) findViewById(R.id.txtScreenHeading);
            scrollView = (NestedScrollView) findViewById(R.id.scrollView);
            boughtCoursesCountView = (TextView) findViewById(R.id.txtBuyCourseCount);
            searchInput = (EditText) findViewById(R.id.etSearchCourse);
            recyclerView = (RecyclerView) findViewById(R.id.rvCourseList);
            noDataLabel = (TextView) findViewById(R.id.lblNoData);
            loader = (SpinKitView) findViewById(R.id.loader);

            backBtn.setOnClickListener(this);
            btnFilter.setOnClickListener(this);
            boughtCoursesCountView.setOnClickListener(this);

            AppUtils.applyBoldTypeface(this, headingText, boughtCoursesCountView);
            AppUtils.applyRegularTypeface(this, noDataLabel);

            // Both stay hidden until the first response decides whether there is data and a bought
            // count to show.
            AppUtils.hideViews(noDataLabel, boughtCoursesCountView);

            // Each extra replaces its default only when present and non-empty, so a missing or ""
            // extra keeps "", "0" or "" respectively.
            if ((getIntent().getStringExtra("isWorkshop") != null) && (!getIntent().getStringExtra("isWorkshop").equalsIgnoreCase(""))) {
                workshopFlag = getIntent().getStringExtra("isWorkshop");
            }
            if ((getIntent().getStringExtra("showBoughtCourses") != null) && (!getIntent().getStringExtra("showBoughtCourses").equalsIgnoreCase(""))) {
                showBoughtCourses = getIntent().getStringExtra("showBoughtCourses");
            }
            if ((getIntent().getStringExtra("categoryId") != null) && (!getIntent().getStringExtra("categoryId").equalsIgnoreCase(""))) {
                categoryId = getIntent().getStringExtra("categoryId");
            }

            Arrays.asList(getResources().getStringArray(R.array.QuickActions));

            if (showBoughtCourses.equalsIgnoreCase("0")) {
                headingText.setText(getResources().getString(R.string.lbl_course_screen_heading));
            } else {
                headingText.setText(getResources().getString(R.string.lbl_bought_course_screen_heading));
            }

            coursePrefix = "" + getResources().getString(R.string.lbl_course_prefix);
            // On a branded app with selected service id "10", the heading and prefix take a fixed
            // text in place of the resource strings.
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                headingText.setText("Choreography Courses");
                coursePrefix = "Choreography Courses";
            }


            searchInput.setHint(getResources().getString(R.string.lbl_course_search));
            // The workshop check runs last, so for workshop "1" its heading, hint and prefix win
            // over both the mode heading and the branded override.
            if (workshopFlag != null) {
                if (workshopFlag.equalsIgnoreCase("1")) {
                    headingText.setText(getResources().getString(R.string.workshop_header_title));
                    searchInput.setHint(getResources().getString(R.string.lbl_workshop_name));
                    coursePrefix = "" + getResources().getString(R.string.workshop_prefix);
                }
            }


            // Must follow the extras above, because the adapter takes showBoughtCourses and
            // workshopFlag when it is built.
            setupRecyclerView();

            // Nested scrolling is turned off on the RecyclerView, so paging is driven by this
            // outer scroll view's position rather than by the list's own scroll events.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    View scrollableView = ScrollViewHelper.getScrollableView(v, -1);
                    if (scrollableView != null) {
                        // load the next page when scrolled down to the end of the content
                        if (scrollY >= (ScrollViewHelper.getScrollRange(v, -1) - v.getMeasuredHeight())
                                && scrollY > oldScrollY) {
                            // The names differ from the calls: the first holds the attached child
                            // count, the second the adapter item count, the third the first
                            // visible position.
                            int currentFirstVisible = layoutManager.getChildCount();
                            int currentLastVisible = layoutManager.getItemCount();
                            int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                            // Example: totalCount 25 with 10 items loaded passes the first check
                            // (10 < 24); with 4 children attached from position 6, 4 + 6 >= 10, so
                            // page becomes 2 and the next page loads. With 24 of 25 loaded, no
                            // further page is requested.
                            if (currentLastVisible < totalCount - 1)
                                if (currentFirstVisible + visibleItemCount >= currentLastVisible) {
                                    page++;
                                    loadCourses(searchQuery, page, showBoughtCourses, categoryId, workshopFlag);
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
                    // One-character input is ignored; two or more characters, or clearing the box,
                    // restarts from page 1, and because that load is page 1 it cancels any request
                    // still pending.
                    if (s.length() >= 2) {
                        courseList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        searchQuery = String.valueOf(s);
                        loadCourses(searchQuery, page, showBoughtCourses, categoryId, workshopFlag);
                    } else if (s.length() == 0) {
                        courseList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        searchQuery = "";
                        loadCourses(searchQuery, page, showBoughtCourses, categoryId, workshopFlag);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Builds a fresh adapter and layout manager on each call, capturing the current
     * showBoughtCourses and workshopFlag, which is why every mode switch calls it again.
     */
    public final void setupRecyclerView() {
        try {
            adapter = new CourseAdapter(this, courseList, showBoughtCourses, workshopFlag, false);
            layoutManager = new LinearLayoutManager(CourseListActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Only the list response is handled; the other listener callbacks do nothing on this screen.
     */
    @Override
    public void onProgramList(ProgramListDO data) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusDO data) {

    }

    @Override
    public void onCourseList(CourseListDO data) {
        // Clearing the shared call first means a later page-1 load will not try to cancel a
        // request that has already answered.
        CourseService.pendingCall = null;
        AppUtils.hideViews(loader);
        try {
            AppUtils.showViews(btnFilter);
            courseListData = data;
            // A null or non-numeric total throws here; the catch logs it and the rest of the
            // update, including the list, is skipped.
            totalCount = Integer.parseInt(courseListData.getTotalCount());
            if (showBoughtCourses.equalsIgnoreCase("0")) {
                // In full mode the bought button appears only when the count is non-null,
                // non-empty, not "0" and hideBoughtCourses is off; a count of "3" gives "View
                // <prefix> (3)".
                if (courseListData.getBoughtCoursesCount() == null || courseListData.getBoughtCoursesCount().equalsIgnoreCase("") || courseListData.getBoughtCoursesCount().equalsIgnoreCase("0") || AppApplication.hideBoughtCourses) {
                    AppUtils.hideViews(boughtCoursesCountView);
                } else {
                    AppUtils.showViews(boughtCoursesCountView);
                    boughtCoursesCountView.setText("View " + coursePrefix + " (" + courseListData.getBoughtCoursesCount() + ")");
                }
            } else {
                AppUtils.hideViews(boughtCoursesCountView);

                // In bought mode the button stays hidden and the heading carries the count
                // instead, e.g. "<prefix> (3)", or just the prefix when the count is empty or "0".
                if (courseListData.getBoughtCoursesCount() == null || courseListData.getBoughtCoursesCount().equalsIgnoreCase("") || courseListData.getBoughtCoursesCount().equalsIgnoreCase("0")) {
                    headingText.setText(coursePrefix);
                } else {
                    headingText.setText(coursePrefix + " (" + courseListData.getBoughtCoursesCount() + ")");
                }
            }
            // Only an empty first page shows the no-data label; an empty later page falls to the
            // else branch and appends nothing, keeping the rows already shown.
            if (data.getCourseList().size() == 0 && page == 1) {
                AppUtils.hideViews(recyclerView);
                AppUtils.showViews(noDataLabel);
                noDataLabel.setText("No data found");
            } else {
                AppUtils.hideViews(noDataLabel);
                AppUtils.showViews(recyclerView);

                // A first page replaces whatever rows are present, so a page-1 response never
                // stacks on top of results from an earlier query or mode.
                if (page == 1)
                    courseList.clear();

                courseList.addAll(data.getCourseList());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onBuyCourse(BuyCourseDO data) {

    }

    @Override
    public void onCourseDetails(CourseDetailsDO data) {

    }

    @Override
    public void onCourseLessons(CourseLessionsDO data) {

    }

    @Override
    public void onAttendanceAdded(BaseResponseDO data) {

    }

    @Override
    public void onError(String errorMsg) {

    }

    /**
     * Mirrors the back button in onClick: in bought mode it returns to the full list instead of
     * closing the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (showBoughtCourses.equalsIgnoreCase("1")) {
                headingText.setText(getResources().getString(R.string.lbl_course_screen_heading));
                if (workshopFlag != null) {
                    if (workshopFlag.equalsIgnoreCase("1")) {
                        headingText.setText(getResources().getString(R.string.workshop_header_title));
                        searchInput.setHint(getResources().getString(R.string.lbl_workshop_name));
                        coursePrefix = "" + getResources().getString(R.string.workshop_prefix);
                    }
                }
                // Set before setupRecyclerView so the new adapter is created for the full-list
                // mode.
                showBoughtCourses = "0";
                courseList.clear();
                setupRecyclerView();
                adapter.notifyDataSetChanged();
                page = 1;
                searchQuery = "";
                loadCourses(searchQuery, page, showBoughtCourses, categoryId, workshopFlag);
            } else {
                finish();
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.backBtn) {
            if (showBoughtCourses.equalsIgnoreCase("1")) {
                headingText.setText(getResources().getString(R.string.lbl_course_screen_heading));
                if (workshopFlag != null) {
                    if (workshopFlag.equalsIgnoreCase("1")) {
                        headingText.setText(getResources().getString(R.string.workshop_header_title));
                        searchInput.setHint(getResources().getString(R.string.lbl_workshop_name));
                        coursePrefix = "" + getResources().getString(R.string.workshop_prefix);
                    }
                }
                showBoughtCourses = "0";
                courseList.clear();
                setupRecyclerView();
                adapter.notifyDataSetChanged();
                page = 1;
                searchQuery = "";
                loadCourses(searchQuery, page, showBoughtCourses, categoryId, workshopFlag);
            } else {
                finish();
            }
        } else if (vId == R.id.txtBuyCourseCount) { //bought courses
            AppUtils.hideViews(boughtCoursesCountView);
            // The mode flips before the adapter is rebuilt and the load starts, and categoryId is
            // cleared so the bought list is requested without a category filter.
            showBoughtCourses = "1";
            courseList.clear();
            setupRecyclerView();
            adapter.notifyDataSetChanged();
            page = 1;
            searchQuery = "";
            categoryId = "";
            loadCourses(searchQuery, page, showBoughtCourses, categoryId, workshopFlag);
            // The heading is set after the request is queued; for workshop "1" the workshop texts
            // then replace it.
            headingText.setText(getResources().getString(R.string.lbl_bought_course_screen_heading));
            if (workshopFlag != null) {
                if (workshopFlag.equalsIgnoreCase("1")) {
                    headingText.setText(getResources().getString(R.string.workshop_header_title));
                    searchInput.setHint(getResources().getString(R.string.lbl_workshop_name));
                    coursePrefix = "" + getResources().getString(R.string.workshop_prefix);
                }
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the request uses exactly the values
     * passed, which the callers take from the fields.
     */
    public final void loadCourses(String searchQuery, int page, String showBoughtCourses, String categoryId, String workshopFlag) {
        AppUtils.showViews(loader);
        // A new service is created per request, with this activity as its listener, and wrapped by
        // the CourseListCallback given to enqueue.
        CourseService service = new CourseService(this);
        service.listener = this;
        // A first page starts over (new search or mode), so the answer still pending is dropped.
        if (page == 1 && CourseService.pendingCall != null) CourseService.pendingCall.cancel();
        (CourseService.pendingCall = CourseService.courseApi.courseList(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), "", searchQuery, page, showBoughtCourses, categoryId, workshopFlag)).enqueue(new CourseListCallback(service));

    }

    /**
     * Also runs right after onCreate on first start, so the initial load comes from here; it
     * depends on setupRecyclerView having created the adapter. Each return to the screen reloads
     * page 1 with the current query and mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        courseList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadCourses(searchQuery, page, showBoughtCourses, categoryId, workshopFlag);
    }

    /**
     * Starts as "" and takes the "categoryId" extra only when non-empty; the bought-courses tap
     * clears it.
     */
    public String categoryId = "";
}
