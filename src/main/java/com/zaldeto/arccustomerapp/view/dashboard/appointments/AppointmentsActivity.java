/*
 * Shows the user's appointments on a calendar and lets them book a slot for a chosen date. An
 * AppointmentBooking presenter does the requests and reports back through the listener methods:
 * onAppointmentsLoaded fills the list, sorts each day into yet-to-record, recorded or missed,
 * decorates the calendar, and then showAppointmentsForDate lists the entries for selectedDate.
 * Tapping Join loads slots for that date, onSlotsLoaded hands them to a SlotSelectFragment, and
 * onSlotSelected books the chosen slot. On success setLoading reloads the dates. Each request
 * shows a please-wait dialog that the matching callback dismisses.
 */
package com.zaldeto.arccustomerapp.view.dashboard.appointments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentSlotsDO;
import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentsListDO;
import com.hnw.dancity.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

import app.network.callback.AppointmentBooking;
import app.util.AppUtils;
import app.util.Logger;
import app.appointments.ui.AppointmentAdapter;
import app.appointments.ui.CalendarDateSelectedListener;
import app.appointments.ui.DismissDialogClickListener;
import app.appointments.ui.SlotSelectFragment;

public class AppointmentsActivity extends AppCompatActivity implements View.OnClickListener, AppointmentBooking.AppointmentBookingListener, AppointmentAdapter.AppointmentActionListener, SlotSelectFragment.SlotSelectListener {

    public LinearLayout mainContainer;
    public RelativeLayout navBarLayout;
    public ImageButton backButton;
    public ImageView infoImage;
    public NestedScrollView scrollView;
    public MaterialCalendarView calendarView;
    public TextView appointmentsLabel, joinLabel, dateLabel, noAppointmentsLabel;
    public RecyclerView appointmentsRecycler;

    public AppointmentBooking appointmentsPresenter;
    /**
     * Held in the dd/MM/yyyy form of an appointment's getDate, because showAppointmentsForDate
     * compares the two as strings and loadSlots parses it with that pattern.
     */
    public String selectedDate = "";
    /**
     * appointments holds every entry from the last load; dayAppointments holds the entries for
     * selectedDate that have a record id, and the adapter is given that same list.
     */
    public ArrayList<AppointmentsListDO.Appointment> appointments = new ArrayList<>();
    public ArrayList<AppointmentsListDO.Appointment> dayAppointments = new ArrayList<>();
    public AppointmentAdapter adapter;
    /**
     * The three calendar states, one list each; all three are cleared on every load.
     */
    public ArrayList<com.prolificinteractive.materialcalendarview.CalendarDay> recordedDays = new ArrayList<>();
    public ArrayList<com.prolificinteractive.materialcalendarview.CalendarDay> yetToRecordDays = new ArrayList<>();
    public ArrayList<com.prolificinteractive.materialcalendarview.CalendarDay> missedDays = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointments);
        // Any exception while finding views or starting the first load is logged with its message
        // and not rethrown, so the screen stays open in whatever state it had reached.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            infoImage = findViewById(R.id.infoImg);
            scrollView = findViewById(sdk.chat.ui.R.id.scrollView);
            calendarView = findViewById(R.id.calendarView);
            appointmentsLabel = findViewById(R.id.lblAppointments);
            joinLabel = findViewById(R.id.lblJoin);
            dateLabel = findViewById(R.id.lblDate);
            appointmentsRecycler = findViewById(R.id.appointmentsRV);
            noAppointmentsLabel = findViewById(R.id.lblNoAppointments);

            backButton.setOnClickListener(this);
            infoImage.setOnClickListener(this);
            joinLabel.setOnClickListener(this);

            // These views stay hidden until loaded appointment data decides which of them to show.
            AppUtils.hideViews(dateLabel, appointmentsRecycler, noAppointmentsLabel,
                    joinLabel, appointmentsLabel);

            calendarView.setOnDateChangedListener(new CalendarDateSelectedListener(AppointmentsActivity.this));
            appointmentsPresenter = new AppointmentBooking(this);
            // The listener is set before the first request so the presenter's callbacks come back
            // to this activity.
            appointmentsPresenter.setListener(this);
            loadAppointmentDates();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.infoImg:
                // A translucent dialog holding the calendar colour legend; back or an outside
                // touch closes it, and the container's click listener is handed the dialog.
                final Dialog dialog = new Dialog(AppointmentsActivity.this, android.R.style.Theme_Translucent);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.appointment_color_code_dialog_layout);
                dialog.findViewById(R.id.dailogContainer).setOnClickListener(new DismissDialogClickListener(AppointmentsActivity.this, dialog));
                dialog.show();
                break;

            // Uses the date selected at the moment of the tap; the label is visible only when that
            // date has a bookable entry with no record id.
            case R.id.lblJoin:
                loadSlots(selectedDate);
                break;
            case R.id.backBtn:
                finish();
                break;
        }

    }

    public final void loadSlots(String slot) {
        AppUtils.showPleaseWait(AppointmentsActivity.this);
        // Reorders the date into the request's yyyy-MM-dd form: a day of 07 and a month of 08
        // become yyyy-08-07.
        String date = AppUtils.formatDate(AppUtils.parseDate(slot, "dd/MM/yyyy"),
                "yyyy-MM-dd");
        String selectedvirtualID = AppApplication.selectedVirtualId;
        appointmentsPresenter.loadAppointmentSlots(selectedvirtualID, date);

    }


    public final void loadAppointmentDates() {
        // The please-wait dialog is closed by onAppointmentsLoaded, setLoading or onError,
        // whichever answers.
        appointmentsPresenter.loadAppointmentDates();
        AppUtils.showPleaseWait(AppointmentsActivity.this);
    }

    /**
     * Method to check if there is any appointment on the date
     * selected by the user and show the list of all the
     * appointments for the user
     */
    public final void showAppointmentsForDate() {
        // Join and the list are hidden at the start of every call, so Join comes back only if the
        // loop finds a qualifying entry for this date.
        AppUtils.hideViews(appointmentsRecycler, joinLabel);
        dayAppointments.clear();
        for (int i = 0; i < appointments.size(); i++) {
            if (selectedDate.equalsIgnoreCase(appointments.get(i).getDate())) {
                // A bookable entry with no record id turns Join on, and only entries with a record
                // id are listed. For example, a date with one bookable unrecorded entry and one
                // recorded entry shows Join and a one-row list.
                if (appointments.get(i).getCanBook().equalsIgnoreCase("1") && appointments.get(i).getRecordId().equals("")) {
                    AppUtils.showViews(joinLabel);
                }
                if (!appointments.get(i).getRecordId().equals(""))
                    dayAppointments.add(appointments.get(i));
            }

        }
        if (dayAppointments.size() > 0) {
            AppUtils.hideViews(noAppointmentsLabel);
            AppUtils.showViews(appointmentsLabel, dateLabel, appointmentsRecycler);
            // A new adapter is built over the same dayAppointments list on every call; with nested
            // scrolling off, the list scrolls with the outer NestedScrollView.
            adapter = new AppointmentAdapter(AppointmentsActivity.this, dayAppointments, AppointmentsActivity.this, selectedDate);
            appointmentsRecycler.setLayoutManager(new LinearLayoutManager(AppointmentsActivity.this, LinearLayoutManager.VERTICAL, false));
            appointmentsRecycler.setAdapter(adapter);
            appointmentsRecycler.setNestedScrollingEnabled(false);
            adapter.notifyDataSetChanged();
        } else {
            AppUtils.hideViews(appointmentsRecycler, dateLabel);
            AppUtils.showViews(noAppointmentsLabel, appointmentsLabel);
        }
    }

    @Override
    public void onAppointmentsLoaded(AppointmentsListDO appointmentsList) {
        AppUtils.dismissProgressDialog(AppointmentsActivity.this);

        // The earlier data and day lists are replaced wholesale, so a reload after booking keeps
        // no stale days.
        appointments.clear();
        appointments.addAll(appointmentsList.getAppointments());
        recordedDays.clear();
        yetToRecordDays.clear();
        missedDays.clear();
        if (appointments.size() > 0) {
            for (int i = 0; i < appointments.size(); i++) {
                if (appointments.get(i).getDate().trim() != null) {
                    Date appointmentDate = AppUtils.parseDate(appointments.get(i).getDate(), "dd/MM/yyyy");

                    com.prolificinteractive.materialcalendarview.CalendarDay calendarDay = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        // This block runs on API 24 and above. Calendar.MONTH counts from 0, so 1
                        // is added for CalendarDay.from: a March date gives 2 from Calendar and 3
                        // here.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(appointmentDate);
                        int year_cal = calendar.get(Calendar.YEAR);
                        int month_cal = (calendar.get(Calendar.MONTH) + 1);
                        int day_cal = calendar.get(Calendar.DAY_OF_MONTH);

                        calendarDay = com.prolificinteractive.materialcalendarview.CalendarDay.from(year_cal, month_cal, day_cal);
                    }

                    // Makes the calendar re-run its decorators, so the days added below are
                    // redrawn.
                    calendarView.invalidateDecorators();

                    AppointmentsListDO.Appointment appointment = appointments.get(i);

                    // canBook "1" with no record id is yet to record, a record id with canBook "0"
                    // is recorded, and canBook "0" with no record id is missed; other combinations
                    // get no colour. A decorator copies its list when built, so a new one is added
                    // for each day to cover the growing list.
                    if (appointment.getCanBook().equals("1") && appointment.getRecordId().equalsIgnoreCase("")) {
                        yetToRecordDays.add(calendarDay);
                        calendarView.addDecorator(new YetToRecordDecorator(yetToRecordDays, AppointmentsActivity.this, R.color.white));

                    } else if (!appointment.getRecordId().equals("") && appointment.getCanBook().equalsIgnoreCase("0")) {
                        recordedDays.add(calendarDay);
                        calendarView.addDecorator(new RecordedDecorator(recordedDays, AppointmentsActivity.this, R.color.white));

                    } else if (appointment.getCanBook().equalsIgnoreCase("0") && appointment.getRecordId().equals("")) {
                        missedDays.add(calendarDay);
                        calendarView.addDecorator(new MissedDecorator(missedDays, AppointmentsActivity.this, R.color.white));

                    }

                }
            }
            // Runs only when at least one appointment loaded; an empty result leaves the views as
            // they were.
            showAppointmentsForDate();
        }

    }

    @Override
    public void onSlotsLoaded(AppointmentSlotsDO appointmentSlots) {
        AppUtils.dismissProgressDialog(AppointmentsActivity.this);

        ArrayList<AppointmentSlotsDO.SlotsDO> slots = new ArrayList<>();
        slots.addAll(appointmentSlots.getSlotDates());
        // SlotSelectFragment takes its slots from a static field, so the list must be stored there
        // before the fragment is created and shown.
        SlotSelectFragment.slots = slots;
        DialogFragment fragment = new SlotSelectFragment();
        fragment.setCancelable(true);
        fragment.show(getSupportFragmentManager(), "");

    }

    @Override
    public void setLoading(boolean loader) {
        AppUtils.dismissProgressDialog(AppointmentsActivity.this);
        // true means the booking succeeded, and the dates are reloaded to show it; false shows an
        // error toast instead.
        if (loader) {
            loadAppointmentDates();
        } else {
            AppUtils.showErrorToast(AppointmentsActivity.this, "Something went wrong while booking your appointment");

        }
    }


    @Override
    public void onEditAppointment(AppointmentsListDO.Appointment appointment) {
        // Ignores the appointment argument and reopens the slot picker for selectedDate.
        loadSlots(selectedDate);
    }

    @Override
    public void onAppointmentSelected(String appointmentId, String selectedDate) {


    }


    @Override
    public void onError(String error) {
        AppUtils.dismissProgressDialog(AppointmentsActivity.this);
        AppUtils.showErrorToast(AppointmentsActivity.this, "Something went wrong");

    }

    @Override
    public void onSlotSelected(AppointmentSlotsDO.SlotsDO slotsDO) {
        AppUtils.showPleaseWait(AppointmentsActivity.this);
        // Books the chosen slot on selectedDate, using its id, its start and end times and the
        // current virtual id; the outcome returns through setLoading.
        appointmentsPresenter.doAppointmentBooking(slotsDO.getSlotId(), "2", "", selectedDate, slotsDO.getSlotStartTime(), slotsDO.getSlotEndTime(), "OPEN", "1", "", AppApplication.selectedVirtualId);

    }

    /**
     * Decorator to show yet to record day on the calendar UI
     */
    public class YetToRecordDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {
        public final Drawable drawable;
        public final HashSet<com.prolificinteractive.materialcalendarview.CalendarDay> days;


        public YetToRecordDecorator(Collection<com.prolificinteractive.materialcalendarview.CalendarDay> dates, Context context, int color) {
            // Copying the dates into a HashSet makes shouldDecorate a constant-time lookup; later
            // changes to the source list do not reach this decorator.
            days = new HashSet<>(dates);
            drawable = ContextCompat.getDrawable(context, R.drawable.yet_to_record_day);
            Drawable selectedDrawable = context.getDrawable(R.drawable.calendar_selected_day);
        }

        @Override
        public boolean shouldDecorate(com.prolificinteractive.materialcalendarview.CalendarDay day) {
            return days.contains(day);
        }

        @Override
        public void decorate(com.prolificinteractive.materialcalendarview.DayViewFacade view) {
            // Each matching day gets white text over the yet-to-record background.
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(drawable);
        }


    }

    /**
     * Decorator to show recorded day on the calendar UI
     */
    public class RecordedDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {
        public final Drawable drawable;
        public final HashSet<com.prolificinteractive.materialcalendarview.CalendarDay> days;


        public RecordedDecorator(Collection<com.prolificinteractive.materialcalendarview.CalendarDay> dates, Context context, int color) {
            // Takes a snapshot of the dates, as YetToRecordDecorator does, with the recorded
            // background.
            this.days = new HashSet<>(dates);
            this.drawable = ContextCompat.getDrawable(context, R.drawable.recorded_wo_calendar_day);
            Drawable selectedDrawable = context.getDrawable(R.drawable.calendar_selected_day);
        }

        @Override
        public boolean shouldDecorate(com.prolificinteractive.materialcalendarview.CalendarDay day) {
            return days.contains(day);
        }

        @Override
        public void decorate(com.prolificinteractive.materialcalendarview.DayViewFacade view) {
            // White text over the recorded background.
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(drawable);
        }
    }


    /**
     * Decorator to show missed day on the calendar UI
     */
    public class MissedDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {
        public final Drawable drawable;
        public final HashSet<com.prolificinteractive.materialcalendarview.CalendarDay> days;


        public MissedDecorator(Collection<com.prolificinteractive.materialcalendarview.CalendarDay> dates, Context context, int color) {
            // Takes a snapshot of the dates with the missed background; a later missed day needs a
            // new decorator.
            this.days = new HashSet<>(dates);
            this.drawable = ContextCompat.getDrawable(context, R.drawable.missed_wo_calendar_day);
            Drawable selectedDrawable = context.getDrawable(R.drawable.calendar_selected_day);
        }

        @Override
        public boolean shouldDecorate(com.prolificinteractive.materialcalendarview.CalendarDay day) {
            return days.contains(day);
        }

        @Override
        public void decorate(com.prolificinteractive.materialcalendarview.DayViewFacade view) {
            // White text over the missed background.
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(drawable);
        }


    }

}
