// Stand-in for com.prolificinteractive.materialcalendarview.DayViewFacade (material-calendarview 2.x): what a
// decorator sets on a day cell (text spans, background).
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {

    final List<Object> spans = new ArrayList<>();
    Drawable background;

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }
}
