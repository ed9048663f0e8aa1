package app.diet.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.hnw.dancity.R;

/**
 * Shows the overflow menu on the diet day screen and wires up the change goal action.
 */
public class DietDaysMenuListener implements View.OnClickListener {

    public final DietDaysActivity activity;

    public DietDaysMenuListener(DietDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup is anchored to the activity's overflow image.
        PopupMenu menu = new PopupMenu(activity, activity.otherImage);
        menu.inflate(R.menu.diet_plan_menu);
        // The item listener keeps this instance so it can reach the activity through parent.
        menu.setOnMenuItemClickListener(new ChangeGoalMenuListener(this));
        menu.show();
    }
}
