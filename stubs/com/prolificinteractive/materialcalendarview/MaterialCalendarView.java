// Stand-in for com.prolificinteractive.materialcalendarview.MaterialCalendarView (material-calendarview 2.x): a
// grid of day cells for the current month (or week, in WEEKS mode) with a title; a tap on a day selects it and
// reaches the OnDateSelectedListener; decorators style the days they match.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    public class State {
        public final CalendarMode calendarMode;

        State(CalendarMode mode) {
            calendarMode = mode;
        }

        public StateBuilder edit() {
            return new StateBuilder(calendarMode);
        }
    }

    public class StateBuilder {
        private CalendarMode calendarMode;

        StateBuilder(CalendarMode mode) {
            calendarMode = mode;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            calendarMode = mode;
            return this;
        }

        public void commit() {
            state = new State(calendarMode);
            rebuild();
        }
    }

    private State state = new State(CalendarMode.MONTHS);
    private final TextView title;
    private final GridLayout grid;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarDay currentDate = CalendarDay.today();
    private CalendarDay selectedDate;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        addView(title);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        rebuild();
    }

    public State state() {
        return state;
    }

    public void setCurrentDate(CalendarDay day) {
        if (day != null) {
            currentDate = day;
            rebuild();
        }
    }

    public CalendarDay getCurrentDate() {
        return currentDate;
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        rebuild();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        rebuild();
    }

    public void removeDecorators() {
        decorators.clear();
        rebuild();
    }

    /** Asks every decorator again (their days may have changed). */
    public void invalidateDecorators() {
        rebuild();
    }

    /** A tap on the cell of date: selects it (or clears a second tap) and tells the listener. */
    protected void onDateClicked(CalendarDay date, boolean nowSelected) {
        CalendarDay day = date;
        boolean selected = nowSelected;
        // A second tap on the selected day clears it here, and the listener gets selected as
        // false. In the library's default single-selection mode, a tap always selects the day and
        // reports selected as true.
        selectedDate = selected ? day : null;
        rebuild();
        if (listener != null) {
            listener.onDateSelected(this, day, selected);
        }
    }

    /**
     * Weeks always start on Sunday here. Month mode shows only as many rows as the month needs,
     * from 4 to 6. The library starts weeks on the locale's first day and shows six rows by
     * default. There are no arrows or swipe paging to other months, so only setCurrentDate changes
     * the month.
     */
    private void rebuild() {
        grid.removeAllViews();
        LocalDate shown = currentDate.getDate();
        LocalDate first;
        int days;
        if (state.calendarMode == CalendarMode.WEEKS) {
            first = shown.minusDays(shown.getDayOfWeek().getValue() % 7);
            days = 7;
        } else {
            LocalDate monthStart = shown.withDayOfMonth(1);
            first = monthStart.minusDays(monthStart.getDayOfWeek().getValue() % 7);
            days = (int) Math.ceil((monthStart.getDayOfWeek().getValue() % 7 + shown.lengthOfMonth()) / 7.0) * 7;
        }
        title.setText(shown.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + shown.getYear());
        for (int i = 0; i < 7; i++) {
            TextView head = new TextView(getContext());
            head.setGravity(Gravity.CENTER);
            head.setText(DayOfWeek.SUNDAY.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            grid.addView(head, cellParams());
        }
        for (int i = 0; i < days; i++) {
            final CalendarDay day = CalendarDay.from(first.plusDays(i));
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator d : decorators) {
                if (d.shouldDecorate(day)) {
                    d.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(day.getDay()));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            cell.setText(text);
            if (facade.background != null) {
                cell.setBackground(facade.background);
            }
            if (day.equals(selectedDate)) {
                // A selected day only turns bold here, while the library draws a selection circle
                // behind it.
                cell.setTypeface(Typeface.DEFAULT_BOLD);
                cell.setSelected(true);
            }
            if (state.calendarMode == CalendarMode.MONTHS && day.getMonth() != currentDate.getMonth()) {
                cell.setAlpha(0.4f);
            }
            cell.setTag(day);
            cell.setOnClickListener(v -> onDateClicked(day, !day.equals(selectedDate)));
            grid.addView(cell, cellParams());
        }
    }

    private GridLayout.LayoutParams cellParams() {
        GridLayout.LayoutParams p = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        p.width = 0;
        p.height = (int) (40 * getResources().getDisplayMetrics().density);
        return p;
    }
}
