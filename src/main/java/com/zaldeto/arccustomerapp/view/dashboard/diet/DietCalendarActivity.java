/*
 * Shows a month calendar over the customer's diet log. loadLog asks DietDaysPresenter for the
 * daily calories of the last 31 days, and onDietPlanAnalysisLoaded keeps them in dailyIntakes,
 * while onError offers a retry of the same load. Each tapped day runs showDay, which looks the
 * date up in that list and opens a dialog whose button hands the date to DietPlanActivity. The
 * header icon opens DietCalendarDateHelper's picker, which is bounded at today.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.hnw.dancity.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.zaldeto.arccustomerapp.model.diet.DailyCaloriesIntake;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import java.util.Calendar;
import java.util.List;

import app.diet.listeners.DialogDismissListener;
import app.diet.listeners.DietCalendarDateListener;
import app.presenter.diet.DietDaysPresenter;
import app.util.AppUtils;

/**
 * The diet log as a calendar: the calories logged per day of the last 31 days are loaded once; a
 * tapped day shows them in a dialog, from which the day's plan opens. The date picker jumps the
 * calendar to a day.
 */
public class DietCalendarActivity extends AppCompatActivity implements View.OnClickListener, DietDaysPresenter.DietDaysView {

    public MaterialCalendarView calendarView;
    public ImageButton backButton;
    public ImageView dateSelectImage;
    public LinearLayout mainContainer;
    /**
     * Null until the load succeeds; until then showDay reports 0 kcal for every day.
     */
    public List<DailyCaloriesIntake> dailyIntakes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_calendar);
        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        dateSelectImage = findViewById(R.id.dateSelectImg);
        calendarView = findViewById(R.id.calendarView);
        backButton.setOnClickListener(this);
        dateSelectImage.setOnClickListener(this);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The tapped day's parts go to showDay unchanged.
                showDay(date.getYear(), date.getMonth(), date.getDay());
            }
        });
        // The log loads once per screen; only the retry action loads it again.
        loadLog();
    }

    public void loadLog() {
        // The range ends today and starts 30 days earlier, so it covers 31 days counting both
        // ends.
        Calendar calendar = Calendar.getInstance();
        String endDate = AppUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        // Calendar.add rolls over month and year boundaries, so 30 days back from the 10th of a
        // month lands in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        AppUtils.showPleaseWait(this);
        DietDaysPresenter presenter = new DietDaysPresenter(this);
        // The view is set before the request so the reply reaches onDietPlanAnalysisLoaded or
        // onError.
        presenter.view = this;
        presenter.loadWeekAnalysis(AppUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"), endDate);
    }

    /**
     * Dialog of one day (month 1-based): the calories logged, and a button to the day's plan.
     */
    public void showDay(int year, int month, int day) {
        // Zero padding matches the yyyy-MM-dd form of record dates: month 3 and day 5 give a
        // string ending in "-03-05".
        final String date = String.format("%04d-%02d-%02d", year, month, day);
        String calories = "0";
        if (dailyIntakes != null) {
            // Every entry is checked, so a later match for the same date overrides an earlier one;
            // with no match the text stays "0".
            for (DailyCaloriesIntake intake : dailyIntakes) {
                if (date.equals(intake.getRecordDate())) {
                    calories = intake.getDailyEarnedCalories();
                }
            }
        }
        // A new dialog is built for each tap, so it reflects the list as it is at that moment.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_diet_day);
        ((TextView) dialog.findViewById(R.id.lblSelectedDate)).setText(AppUtils.formatDate(AppUtils.parseDate(date, "yyyy-MM-dd"), "dd MMM yyyy"));
        ((TextView) dialog.findViewById(R.id.lblCalories)).setText(calories + " kcal consumed");
        // DialogDismissListener closes this dialog from its close icon.
        dialog.findViewById(R.id.closeImg).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.findViewById(R.id.btnViewLogs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the plan screen starts, so it is not still
                // showing on return.
                dialog.dismiss();
                // The plan screen reads recordDate and shows that day instead of today.
                startActivity(new Intent(DietCalendarActivity.this, DietPlanActivity.class).putExtra("recordDate", date));
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.dateSelectImg:
                // A new helper is made for each tap, so the picker opens at the current day each
                // time.
                new DietCalendarDateHelper(this).show();
                break;
        }
    }

    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO response) {
        AppUtils.dismissProgressDialog(this);
        // Only the list is stored; the calendar is not redrawn, and the data is read when a day is
        // tapped.
        dailyIntakes = response.getDailyCaloriesIntake();
    }

    @Override
    public void onError(String endpoint) {
        AppUtils.dismissProgressDialog(this);
        // RETRY reruns the whole 31-day load.
        AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLog();
            }
        });
    }

    @Override
    public void onDietCategoryLoaded(DietCategoryDO response) {
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO response) {
    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO response) {
    }

    @Override
    public void onMealItemRecorded(RecordMealItemDO response) {
    }

    @Override
    public void onListLoaded(List<String> list) {
    }

    @Override
    public void onCalorieGoalSet(BaseResponseDO response) {
    }

    @Override
    public void onFoodItemAdded(BaseResponseDO response) {
    }

    @Override
    public void onFoodItemDeleted(BaseResponseDO response) {
    }

    @Override
    public void onPlanUpdated(BaseResponseDO response) {
    }

    @Override
    public void onActionCompleted(BaseResponseDO response) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a wait dialog left open by a load that is still running when the screen is
        // destroyed.
        AppUtils.dismissProgressDialog(this);
    }

    /**
     * Date picker (latest date today); DietCalendarDateListener moves the calendar to the pick.
     */
    public static class DietCalendarDateHelper {
        public final DietCalendarActivity activity;

        public DietCalendarDateHelper(DietCalendarActivity activity) {
            this.activity = activity;
        }

        public void show() {
            // One instance of now serves as the picker's starting day, its latest allowed day and
            // the listener's calendar.
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(activity, R.style.CustomDatePickerDialogTheme,
                    new DietCalendarDateListener(this, calendar), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Days after today cannot be chosen.
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            dialog.show();
        }
    }
}
