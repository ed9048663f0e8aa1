// Stand-in for com.prolificinteractive.materialcalendarview.DayViewDecorator (material-calendarview 2.x).
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
