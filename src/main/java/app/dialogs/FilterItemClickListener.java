/*
 * Flips the selected flag of the tapped filter, found by the position stored in the view's tag,
 * and redraws the whole list so its tick icon updates.
 */
package app.dialogs;

import android.view.View;

public class FilterItemClickListener implements View.OnClickListener {

    public final FilterListAdapter adapter;

    public FilterItemClickListener(FilterListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int i = (Integer) v.getTag();
        adapter.filters.get(i).setSelected(!adapter.filters.get(i).isSelected());
        adapter.owner.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
