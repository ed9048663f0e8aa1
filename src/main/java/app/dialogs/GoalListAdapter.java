/*
 * RecyclerView adapter that lists goal names for GoalListDialog. Each bound row gets a
 * GoalItemClickListener holding this adapter, the row's position and its holder, so a tap can
 * reach the dialog's listener and dismiss the dialog through adapter.dialog.
 */
package app.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.zaldeto.arccustomerapp.model.home.GoalListDO;
import com.hnw.dancity.R;
import java.util.List;
import app.util2.CalorieCalculator;

public class GoalListAdapter extends
		RecyclerView.Adapter<GoalListAdapter.GoalViewHolder> {

	public final GoalListDialog dialog;
	/**
	 * The list passed in is used as given; getItemCount calls size() on it, so it must not be
	 * null.
	 */
	public List<GoalListDO.GoalList> goals;

	public GoalListAdapter(GoalListDialog d, List<GoalListDO.GoalList> myDataset) {
		dialog = d;
		goals = myDataset;
	}

	public class GoalViewHolder extends RecyclerView.ViewHolder {
		public TextView nameText;

		/**
		 * Finds the row's text view and applies the regular typeface using the owning dialog's
		 * context.
		 */
		public GoalViewHolder(View v) {
			super(v);
			nameText = (TextView) v.findViewById(butterknife.R.id.text);
			AppUtils.applyRegularTypeface(dialog.getContext(), nameText);
		}
	}
	@Override
	public GoalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Rows reuse the app_filter_layout_list_item layout.
		View v = (View) CalorieCalculator.inflate(parent, R.layout.app_filter_layout_list_item, parent,false);
		return new GoalViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final GoalViewHolder holder, final int position) {
		holder.nameText.setText(goals.get(position).getGoalName());
		// A new listener is bound each time, so the stored position always matches the row
		// currently shown.
		holder.nameText.setOnClickListener(new GoalItemClickListener(this, position, holder));
	}

	@Override
	public int getItemCount() {
		return goals.size();
	}
}
