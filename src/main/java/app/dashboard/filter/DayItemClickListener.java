/*
 * Handles a tap on a day row: it reads the row's position tag, hands that day's title to the
 * sheet's listener, then closes the sheet.
 */
package app.dashboard.filter;

import android.view.View;

public class DayItemClickListener implements View.OnClickListener {
    public final DayFilterAdapter adapter;

    public DayItemClickListener(DayFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        adapter.sheet.listener.onDaySelected(adapter.days.get(index).getTitle());
        adapter.sheet.dismiss();
    }
}
