/*
 * Handles a tap on a goal row. It reports the row's goal id straight to the GoalListDialog
 * listener, marks the row with a tick and closes the sheet.
 */
package app.dialogs;

import android.view.View;

import com.hnw.dancity.R;

public class GoalItemClickListener implements View.OnClickListener {
	public final GoalListAdapter adapter;
	public final int position; 
	public final GoalListAdapter.GoalViewHolder holder; 
    public GoalItemClickListener(final GoalListAdapter adapter,
    		int position, GoalListAdapter.GoalViewHolder holder){
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
	@Override
	public void onClick(View v) {
       // Uses the position captured at bind time and reports directly, bypassing selectedGoal and
       // the submit button.
       adapter.dialog.listener.onGoalSelected(adapter.goals.get(position).getGoalId());
       holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.tick_icon, 0);
		adapter.dialog.dismiss();
	}
}
