/*
 * Handles a tap on a filter row. The position stored in the view's tag selects the string from the
 * adapter's list. That string is sent to the sheet's FilterListener, and then the sheet is
 * dismissed.
 */
package app.ecommerce.sheet;

import android.view.View;

public class FilterItemClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;

    public FilterItemClickListener(FilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        int pos = (Integer) v.getTag();

        String selected = adapter.items.get(pos);

        adapter.sheet.listener.onFilterSelected(selected);

        adapter.sheet.dismiss();
    }
}
