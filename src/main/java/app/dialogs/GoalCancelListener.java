/*
 * Cancel button of GoalListDialog; it closes the sheet without reporting a goal.
 */
package app.dialogs;

import android.view.View;

public class GoalCancelListener implements View.OnClickListener {

	public final GoalListDialog dialog;

	public GoalCancelListener(GoalListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
