/*
 * Handles a tap on a goal or level row. It reads the row position from the view tag, reports that
 * row's title, description and the adapter's key to the sheet's listener, then dismisses the
 * sheet.
 */
package app.member.dashboard;

import android.view.View;

public class LevelClickListener implements View.OnClickListener {

    public final StringListAdapter adapter;

    public LevelClickListener(StringListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        adapter.sheet.listener.onItemSelected(
                adapter.titles.get(position),
                adapter.descriptions.get(position),
                adapter.selectedKey);
        adapter.sheet.dismiss();
    }

}
