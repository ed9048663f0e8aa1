/*
 * Reports the tapped activity level to the sheet's callback, then dismisses the sheet.
 */
package app.pelsania.activitylevel;

import android.view.View;

public class ActivityLevelClickListener implements View.OnClickListener {
    public final ActivityLevelAdapter adapter;

    public ActivityLevelClickListener(ActivityLevelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // The first argument comes from the sheet's static level list, while the title and
        // multiplier come from the adapter's items, all read at the tag's position.
        adapter.listener.adapterListener.onActivityLevelSelected(ActivityLevelSheet.activityLevels.get(position).getMultiplier(), adapter.items.get(position).getTitle(), adapter.items.get(position).getMultiplier());
        adapter.listener.dismiss();
    }
}
