/*
 * Lists the exercises of a check-out, one row per CheckoutExerciseDO, showing its name and best
 * set. Binding hides both text views first and shows each one only when its value is neither null
 * nor empty, so recycled rows don't keep stale text. Each row's container stores its position as a
 * tag and gets a CheckoutExerciseClickListener. That listener reads the tag back, looks up the
 * item in checkoutExercises and starts the exercises screen with an Intent kept in the intent
 * field.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.workout.CheckoutExerciseDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class CheckoutExerciseAdapter extends RecyclerView.Adapter {

    public List<CheckoutExerciseDO> checkoutExercises;
    public Context context;
    /**
     * Assigned only by CheckoutExerciseClickListener, just before it starts the activity.
     */
    public Intent intent;

    public CheckoutExerciseAdapter(Context context, List<CheckoutExerciseDO> checkoutExercises) {
        this.context = context;
        this.checkoutExercises = checkoutExercises;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.checkout_exercise_list_raw, parent, false);
        return new CheckoutExerciseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckoutExerciseViewHolder viewHolder = (CheckoutExerciseViewHolder) holder;

        try {
            CheckoutExerciseDO item = checkoutExercises.get(position);

            // Hiding first is what lets an empty value keep its view hidden. For example, a best
            // set of "" leaves totalSetText hidden while the name still shows.
            AppUtils.hideViews(viewHolder.exerciseNameText, viewHolder.totalSetText);

            if (item.getExerciseName() != null && !item.getExerciseName().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.exerciseNameText);
                viewHolder.exerciseNameText.setText(item.getExerciseName());
            }

            if (item.getBestSet() != null && !item.getBestSet().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.totalSetText);
                viewHolder.totalSetText.setText(item.getBestSet());
            }

            // Set on every bind because the click listener turns this tag back into the list
            // index.
            viewHolder.container.setTag(Integer.valueOf(position));
            viewHolder.container.setOnClickListener(new CheckoutExerciseClickListener(this));
        } catch (Exception e) {
            // Any exception while binding is logged, and the row is left as far as it had been
            // bound.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return checkoutExercises.size();
    }

    public class CheckoutExerciseViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView exerciseNameText;
        public TextView totalSetText;

        public CheckoutExerciseViewHolder(View itemView) {
            super(itemView);
            
            this.container = (LinearLayout) itemView.findViewById(sdk.chat.ui.R.id.container);
            this.exerciseNameText = (TextView) itemView.findViewById(R.id.txtExerciseName);
            this.totalSetText = (TextView) itemView.findViewById(R.id.txtTotalSet);

            AppUtils.applyRegularTypeface(CheckoutExerciseAdapter.this.context, this.exerciseNameText, this.totalSetText);
        }
    }
}
