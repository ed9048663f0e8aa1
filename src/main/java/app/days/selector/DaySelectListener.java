/*
 * Toggles the selected flag of the tapped day, whose list position is stored in the clicked view's
 * tag, then asks the day list to redraw every row.
 */
package app.days.selector;

import android.view.View;

public class DaySelectListener implements View.OnClickListener {

    public final DaysAdapter adapter;

    public DaySelectListener(DaysAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        adapter.days.get(position).setSelected(!adapter.days.get(position).isSelected());
        this.adapter.fragment.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
