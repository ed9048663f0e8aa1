/*
 * Turns a tap on a list row into a reported choice by reading the row position from the tapped
 * container's tag, then closes the sheet.
 */
package app.diet.food.log;

import android.view.View;

public class GoalSpeedClickListener implements View.OnClickListener {

    public final GoalSpeedAdapter adapter;

    public GoalSpeedClickListener(GoalSpeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        // Reports only when the adapter's type is goal or the sheet's static type is speed,
        // passing the static type as source; any other tap just dismisses.
        if (adapter.type.equalsIgnoreCase("goal") || GoalSpeedSheet.type.equalsIgnoreCase("speed")) {
            adapter.sheet.listener.onSelected(GoalSpeedSheet.type, adapter.titles.get(position),adapter.values.get(position));
        }
        adapter.sheet.dismiss();
    }

}
