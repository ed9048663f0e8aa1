/*
 * Submit button of GoalListDialog. It reports selectedGoal and dismisses the sheet only when a
 * goal id is set; with an empty selection the click does nothing.
 */
package app.dialogs;

import android.view.View;

public class GoalSubmitListener implements View.OnClickListener {
	public final GoalListDialog dialog;
	public GoalSubmitListener(GoalListDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		if(!dialog.selectedGoal.equalsIgnoreCase("")){
			dialog.listener.onGoalSelected(dialog.selectedGoal);
			dialog.dismiss();
		}
	}
}
