/*
 * Lists the programmes returned for the stored user id and lets the user join a programme's
 * meeting. onCreate binds the views and calls loadPrograms, whose ProgramListCallback reports back
 * through onProgramList to fill a ProgramAdapter or show a no-data message. The adapter calls
 * joinMeeting through ProgramAdapter.MeetingListener; that posts today's attendance and, without
 * waiting for the reply, opens the meeting link in an app the user picks. Both requests use a
 * CourseService whose listener is this activity.
 */
package com.zaldeto.arccustomerapp.view.dashboard.course;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.network.AddAttendanceCallback;
import app.course.network.CourseService;
import app.course.network.ProgramListCallback;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.course.adapter.ProgramAdapter;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.course.ProgramListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VfnProgramActivity extends AppCompatActivity implements View.OnClickListener, CourseService.CourseListener, ProgramAdapter.MeetingListener {
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public TextView headingText;
    public RecyclerView programRecyclerView;
    public TextView noDataText;
    public ProgramListDO programData;
    List<String> videos = new ArrayList<>();
    public ProgramAdapter programAdapter;
    public LinearLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With restrictScreenshot set, FLAG_SECURE keeps this screen out of screenshots and
        // recordings.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_vfn_program);
        try {
            container = (LinearLayout) findViewById(R.id.container);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(R.id.scrollView);
            headingText = (TextView) findViewById(R.id.txtScreenHeading);
            programRecyclerView = (RecyclerView) findViewById(R.id.programRV);
            noDataText = (TextView) findViewById(R.id.lblNoData);

            backButton.setOnClickListener(this);

            // The list and the no-data text stay hidden until onProgramList decides which of the
            // two applies.
            AppUtils.hideViews(programRecyclerView, noDataText);

            loadPrograms();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The listener is set before enqueueing so the callback's service reports to this activity;
     * the user id falls back to "0" when none is stored.
     */
    public final void loadPrograms() {
        AppUtils.showPleaseWait(VfnProgramActivity.this);
        CourseService courseService = new CourseService(VfnProgramActivity.this);
        courseService.listener = VfnProgramActivity.this;
        CourseService.courseApi.programList(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"))
                .enqueue(new ProgramListCallback(courseService));
    }

    @Override
    public void onCourseList(CourseListDO courseList) {

    }

    @Override
    public void onCourseDetails(CourseDetailsDO courseDetails) {

    }

    @Override
    public void onBuyCourse(BuyCourseDO buyCourse) {

    }

    @Override
    public void onCourseLessons(CourseLessionsDO courseLessons) {

    }

    @Override
    public void onProgramList(ProgramListDO programList) {
        // The dialog closes first so a failure while binding the list cannot leave it on screen.
        AppUtils.dismissProgressDialog(VfnProgramActivity.this);
        try {
            programData = programList;

            // A null or empty programme list shows "No programme found" in place of the list.
            if (programData.getProgram() != null && programData.getProgram().size() > 0) {
                AppUtils.hideViews(noDataText);
                AppUtils.showViews(programRecyclerView);

                programAdapter = new ProgramAdapter(VfnProgramActivity.this, programData.getProgram(), VfnProgramActivity.this);
                programRecyclerView.setLayoutManager(new LinearLayoutManager(VfnProgramActivity.this, LinearLayoutManager.VERTICAL, false));
                programRecyclerView.setNestedScrollingEnabled(false);
                programRecyclerView.setHasFixedSize(true);
                programRecyclerView.setAdapter(programAdapter);
            } else {
                AppUtils.hideViews(programRecyclerView);
                AppUtils.showViews(noDataText);
                noDataText.setText("No programme found");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPaymentStatus(PaymentStatusDO paymentStatus) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onAttendanceAdded(BaseResponseDO response) {
        // The attendance response is not inspected; receiving it only closes the progress dialog.
        AppUtils.dismissProgressDialog(VfnProgramActivity.this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    public void joinMeeting(String meetingLink, String id) {
        // Attendance is sent with the device's current date formatted as yyyy-MM-dd, together with
        // the programme id the adapter passed in.
        String attendanceDate = AppUtils.formatDate(new Date(),"yyyy-MM-dd");
        CourseService courseService = new CourseService(VfnProgramActivity.this);
        courseService.listener = VfnProgramActivity.this;
        // The request is only enqueued, so the meeting opens right away whether or not recording
        // attendance succeeds.
        CourseService.courseApi.addProgramAttendance(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), id, attendanceDate)
                .enqueue(new AddAttendanceCallback(courseService));

        // The chooser lets the user pick which installed app opens the meeting link, and NEW_TASK
        // starts that app in its own task.
        Intent meetIntent = new Intent(Intent.ACTION_VIEW);
        meetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        meetIntent.setData(Uri.parse(meetingLink));
        startActivity(Intent.createChooser(meetIntent, "Select App"));
    }
}
