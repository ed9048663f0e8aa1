/*
 * Shows a week-strip calendar with the classes for the chosen date, and handles booking, attending
 * and cancelling them. onResume calls loadClasses, which enqueues a list request for selectedDate
 * and passes the presenter to its callback. The presenter's listener is this activity, so results
 * come back through the ClassesListener overrides such as onClassListLoaded. Row actions store the
 * class id in selectedClassId and the booking flag in bookAfterSubscription, and later callbacks
 * and retries read those fields, so they always hold the latest action. Subscription results and
 * errors arrive as EventBus events, which is why registration is tied to onStart and onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.classes.CancelClassesDO;
import com.zaldeto.arccustomerapp.model.classes.ClassListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.hnw.dancity.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Date;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.classes.adapter.CalendarDateSelectedListener;
import app.classes.adapter.ClassListAdapter;
import app.classes.callbacks.CancelClassesCallback;
import app.classes.callbacks.ClassListCallback;
import app.classes.callbacks.ClassesBO;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;

/**
 * Implements three interfaces: back-button clicks, ClassesBO.ClassesListener for results the
 * presenter reports, and ClassListAdapter.ClassListActions for actions raised by list rows.
 */
public class ClassesListActivity extends AppCompatActivity implements View.OnClickListener, ClassesBO.ClassesListener, ClassListAdapter.ClassListActions {
    //UI Declarations
    public LinearLayout mainContainer;
    public RelativeLayout navBarLayout;
    public ImageButton backButton;
    public TextView titleLabel;
    public NestedScrollView scrollView;
    public MaterialCalendarView calendarView;
    public SpinKitView loader;
    public TextView appointmentsLabel;
    public TextView dateLabel;
    public RecyclerView classesRecyclerView;
    public TextView noClassesLabel;

    //Variable Declarations
    public String selectedDate = "";
    /**
     * displayDate ("dd MMM yyyy") is only shown in dateLabel, and the label is hidden when it is
     * empty. selectedDate ("yyyy-MM-dd") is the value sent in every request.
     */
    public String displayDate = "";
    /**
     * Written by showConfirmDialog, cancelAttendance and confirmCancelAttendance, and read by
     * addAttendedClass and cancelAttendedClass, including snackbar retries that run later.
     */
    public String selectedClassId = "";
    /**
     * When true, subscriptionAdded goes straight on to addAttendedClass instead of showing the
     * booking alert and reloading.
     */
    public boolean bookAfterSubscription = false;

    //Data
    public ClassesBO presenter;
    /**
     * Holds the latest list response and is replaced on each successful load.
     */
    public ClassListDO classList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes_list);
        // Any exception during view lookup or setup is logged and onCreate returns normally, so
        // later fields may be left null.
        try {
            //UI Initialisations
            mainContainer = findViewById(R.id.mainContainer);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            titleLabel = findViewById(R.id.lblTitle);
            scrollView = findViewById(sdk.chat.ui.R.id.scrollView);
            calendarView = findViewById(R.id.calendarView);
            loader = findViewById(R.id.loader);
            appointmentsLabel = findViewById(R.id.lblAppointments);
            dateLabel = findViewById(R.id.lblDate);
            classesRecyclerView = findViewById(R.id.rvClasses);
            noClassesLabel = findViewById(R.id.lblNoClasses);

            backButton.setOnClickListener(this);

            //Setup Calender View
            CalendarDay today = CalendarDay.today();
            // WEEKS mode shows a single week row, and today is both the visible and the selected
            // day, so it matches the initial selectedDate.
            calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
            calendarView.setCurrentDate(today);
            calendarView.setSelectedDate(today);
            presenter = new ClassesBO(this);
            // Routes presenter results back to the ClassesListener methods of this activity.
            presenter.listener = this;
            calendarView.setOnDateChangedListener(new CalendarDateSelectedListener(this));

            //Set Date
            selectedDate = AppUtils.formatDate(new Date(), "yyyy-MM-dd");
            displayDate = AppUtils.formatDate(new Date(), "dd MMM yyyy");
            // These views stay hidden until the first list result arrives. onResume starts that
            // load right after onCreate.
            AppUtils.hideViews(appointmentsLabel, dateLabel, classesRecyclerView, noClassesLabel);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Dismiss loader if show
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //Load Classes
        loadClasses();
    }

    public final void loadClasses() {
        //show loader
        AppUtils.showViews(loader);
        // Old results and the empty label are hidden while the request runs, so only the loader is
        // visible.
        AppUtils.hideViews(classesRecyclerView, noClassesLabel);
        // The user id falls back to "0" when none is stored. The call is asynchronous through
        // enqueue, so this method returns before any result.
        ClassesBO.classesApi.classesList(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), selectedDate).enqueue(new ClassListCallback(presenter));
    }

    @Override
    public void onStart() {
        super.onStart();
        //EventBus Registration
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //EventBus Unregistration
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int clickedView = v.getId();
        // Only the back button is given this listener.
        if (clickedView == R.id.backBtn) {
            finish();
        }
    }

    @Override
    public void onClassListLoaded(ClassListDO classListDO) {
        AppUtils.hideViews(loader);
        // A wait dialog is dismissed too, because reloads also follow booking and cancel actions
        // that show one.
        AppUtils.dismissProgressDialog(this);
        try {
            this.classList = classListDO;
            //Set Date
            if (displayDate != null && !displayDate.equalsIgnoreCase("")) {
                dateLabel.setText(displayDate);
                AppUtils.showViews(dateLabel);
            } else {
                AppUtils.hideViews(dateLabel);
            }
            AppUtils.hideViews(appointmentsLabel);

            // A null list and an empty list both take the empty branch. For example, a date with 0
            // classes shows noClassesLabel.
            if(this.classList.getClassList()!=null && this.classList.getClassList().size()>0) {
                AppUtils.hideViews(noClassesLabel);
                AppUtils.showViews(classesRecyclerView);
                // Set Class List
                ClassListAdapter classListAdapter = new ClassListAdapter(this, this.classList.getClassList(), this, selectedDate);
                RecyclerView.LayoutManager recentSearchLayoutManager = new LinearLayoutManager(ClassesListActivity.this, RecyclerView.VERTICAL, false);
                classesRecyclerView.setLayoutManager(recentSearchLayoutManager);
                classesRecyclerView.setHasFixedSize(true);
                // Scrolling is left to the enclosing NestedScrollView instead of the RecyclerView.
                classesRecyclerView.setNestedScrollingEnabled(false);
                classesRecyclerView.setAdapter(classListAdapter);
            }else{
                //No classes in this date
                AppUtils.hideViews(classesRecyclerView);
                AppUtils.showViews(noClassesLabel);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void showConfirmDialog(String classId, String memberId, boolean shouldBookAfterSubscription) {
        try {
            selectedClassId = classId;
            bookAfterSubscription = shouldBookAfterSubscription;
            AppUtils.showPleaseWait(ClassesListActivity.this);
            FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(ClassesListActivity.this);
            fitnessCenterApi.addSubscription(memberId,"","",classId, "FREE",selectedDate);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Every registered subscriber receives an ErrorResponse, so only errors tagged with this
        // class name are handled here. The retry always reloads the list, whichever request
        // failed.
        if (errorResponse.getClassName().equals(ClassesListActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadClasses();
                }
            });
        }
    }

    @Override
    public void showInfoDialog(String classId, String packageId, String type) {
        try {
            //Cancelclass api
            ClassesBO.classesApi.cancelClass(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), type, classId, packageId).enqueue(new CancelClassesCallback(presenter));

            //Show loader
            AppUtils.showPleaseWait(ClassesListActivity.this);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onAttendedClassAdded(BaseResponseDO baseResponseDO) {
        // The dialog is dismissed outside the try block, so it closes even if the toast or the
        // reload throws.
        AppUtils.dismissProgressDialog(ClassesListActivity.this);
        try {
            //Show confirmation
            AppUtils.showShortToast(this, getResources().getString(R.string.class_attendance_successful));
            //Reload list
            loadClasses();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onAttendedClassCancelled(BaseResponseDO baseResponseDO) {
        AppUtils.dismissProgressDialog(ClassesListActivity.this);
        try {
            //Show confirmation
            AppUtils.showShortToast(this, getResources().getString(R.string.class_attendance_cancel));
            //Reload list
            loadClasses();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCancelClassesLoaded(CancelClassesDO cancelClassesDO) {
        AppUtils.dismissProgressDialog(ClassesListActivity.this);
        try {
            //Show alert
            AppUtils.showAlert(this, getResources().getString(R.string.class_book_cancel), "Success");
            //Reload class list
            loadClasses();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClassesError(String classMethodName) {
        AppUtils.dismissProgressDialog(ClassesListActivity.this);
        try {
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Matching is case-insensitive: "CancelAttendedClass" retries the cancel and
                    // "AddAttendedClass" retries the add, while any other name reloads the list.
                    // Retries use whatever selectedClassId and selectedDate hold when RETRY is
                    // tapped.
                    if(classMethodName.equalsIgnoreCase("CancelAttendedClass")){
                        cancelAttendedClass();
                    }else if (classMethodName.equalsIgnoreCase("AddAttendedClass")){
                        addAttendedClass();
                    }else {
                        loadClasses();
                    }
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void subscriptionAdded(AddSubscriptionDO addSubscriptionDO) {
        AppUtils.dismissProgressDialog(ClassesListActivity.this);
        try {
            // The true case reuses selectedClassId from showConfirmDialog, and its own callback
            // reloads the list afterwards.
            if(bookAfterSubscription){
                addAttendedClass();
            }else {
                //Show alert
                AppUtils.showAlert(this, getResources().getString(R.string.classes_book_success), "Success");
                //Reload class list
                loadClasses();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void cancelAttendance(String classId) {
        try {
            // The id is stored before the call because addAttendedClass reads it from the field
            // rather than taking a parameter.
            selectedClassId = classId;
            addAttendedClass();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void confirmCancelAttendance(String classId) {
        try {
            // The id is stored before the call because cancelAttendedClass reads it from the field
            // rather than taking a parameter.
            selectedClassId = classId;
            cancelAttendedClass();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The wait dialog is shown before the try block, so a failing presenter call leaves it open
     * until some later callback dismisses it. The method is public so the snackbar retry can call
     * it again.
     */
    public final void addAttendedClass(){
        AppUtils.showPleaseWait(ClassesListActivity.this);
        try {
            presenter.addAttendedClass(selectedClassId, selectedDate);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Follows the same pattern as addAttendedClass. Both rely on selectedClassId and selectedDate
     * having been set by an earlier action.
     */
    public final void cancelAttendedClass(){
        AppUtils.showPleaseWait(ClassesListActivity.this);
        try {
            presenter.cancelAttendedClass(selectedClassId, selectedDate);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
