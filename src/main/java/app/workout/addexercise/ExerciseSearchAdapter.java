/*
 * Lists exercises, each row with name, body part and an add button. Binding tags the button with
 * the row position and attaches an ExerciseItemClickListener. That listener reads the tag and the
 * same exercises list to decide whether to notify the OnExerciseSelectedListener. The button icon
 * reflects the exercise's added flag, so after the flag changes the row must be rebound to update
 * both the icon and the click behavior.
 */
package app.workout.addexercise;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

public class ExerciseSearchAdapter extends RecyclerView.Adapter{

    public interface OnExerciseSelectedListener {
        void onExerciseSelected(int position);
    }

    public Context context;
    public List<ExercisesListDO.ExerciseList> exercises;
    public OnExerciseSelectedListener listener;

    public ExerciseSearchAdapter(Context context, List<ExercisesListDO.ExerciseList> exercises,
                                 OnExerciseSelectedListener listener) {
        this.exercises = exercises;
        this.listener = listener;
        this.context = context;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View workoutView = CalorieCalculator.inflate(parent, R.layout.search_exercise_list_item, parent, false);
        return new ExerciseViewHolder(workoutView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ExerciseViewHolder exerciseHolder = (ExerciseViewHolder) holder;
        try {
            ExercisesListDO.ExerciseList exercise = exercises.get(position);
            exerciseHolder.nameText.setText(exercise.getCustomerWorkoutExercise());
            exerciseHolder.descriptionText.setText(exercise.getCustomerWorkoutExerciseBodyPart());

            // The tag holds the position at bind time, so rows must be rebound after items are
            // inserted or removed for taps to reach the right exercise.
            exerciseHolder.addButton.setTag(position);
            exerciseHolder.addButton.setOnClickListener(new ExerciseItemClickListener(this));

            // This check ignores case while the click listener uses an exact match; for "1" the
            // two agree.
            if (exercise.getIsAdded() != null && exercise.getIsAdded().equalsIgnoreCase("1")) {
                exerciseHolder.addButton.setImageResource(R.drawable.checkin_success);
                exerciseHolder.addButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            } else {
                exerciseHolder.addButton.setImageResource(R.drawable.plus_white);
                exerciseHolder.addButton.setColorFilter(ContextCompat.getColor(context, sdk.chat.ui.R.color.black));
            }
        } catch (final Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public int getItemCount() {
        // The exercises list must not be null.
        return exercises.size();
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, descriptionText;
        public LinearLayout container;
        public ImageView addButton;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            addButton = itemView.findViewById(R.id.btnAdd);
            descriptionText = itemView.findViewById(R.id.txtDesc);
            nameText = itemView.findViewById(R.id.txtName);
            // Reads the enclosing adapter's context, so the holder can only be created through an
            // adapter instance.
            AppUtils.applyRegularTypeface(context, nameText);
            AppUtils.applyLightTypeface(context, descriptionText);
        }
    }
}
