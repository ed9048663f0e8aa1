/*
 * Lists customer goals in a RecyclerView, one row per goal, with its name in bold and the date it
 * was recorded. The list and context come from the constructor and are read by reference at bind
 * time.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.CustomerGoalListDO;
import com.hnw.dancity.R;

import app.util.AppUtils;

import java.util.ArrayList;

public class GoalAdapter extends RecyclerView.Adapter {

    public ArrayList<CustomerGoalListDO.CustomerGoalList> goals;
    public Context context;

    /**
     * This is an inner class that reads the adapter's context to apply the bold typeface, so the
     * context must be set before holders are created.
     */
    public class GoalViewHolder extends RecyclerView.ViewHolder{

        public TextView goalName,logDate;

        public GoalViewHolder(@NonNull View itemView) {
            super(itemView);
            goalName=itemView.findViewById(R.id.goalL);
            logDate=itemView.findViewById(R.id.logDateL);
            AppUtils.applyBoldTypeface(context, goalName);

        }
    }

    public GoalAdapter(Context context, ArrayList<CustomerGoalListDO.CustomerGoalList> goals) {
        this.context=context;
        this.goals=goals;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.goal_list_item, parent, false);

        return new GoalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoalViewHolder holder = (GoalViewHolder) viewHolder;
        // Rows whose goal name is empty are not written, so both text views keep what they held
        // before. A record date of X shows as Logged On X.
        if (!goals.get(position).getGoalName().equalsIgnoreCase("")) {
            holder.goalName.setText(goals.get(position).getGoalName());
            String goalDate = "Logged On "+goals.get(position).getRecordDate();
            holder.logDate.setText(goalDate);
        }
    }

    @Override
    public int getItemCount() {
        return goals.size();
    }
}
