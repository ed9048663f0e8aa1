/*
 * Binds each WorkoutDO in the list to a card that is given a fixed width from the constructor.
 * Every bind sets the name and "sets x reps" text and tags the details button and menu anchor with
 * the row position. The shared click listeners resolve the tapped exercise from that tag. The log
 * button instead captures its exercise directly and starts ExerciseLogActivity with the exercise's
 * ids and flags. Menu and log button are shown or hidden on every bind, so a recycled card never
 * keeps the state of a previous row.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

import java.util.List;

import app.core.base.view.dashboard.workout.adapter.VerticalExerciseAdapter;
import app.util.AppUtils;
import app.util.Logger;

/**
 * The horizontal exercise cards of the exercises screen, one screen wide each: name, the plan's
 * sets and reps, details, a log button (while logging is possible) and, on my own plan, an
 * edit/remove menu reported to the listener (the screen, when it takes them).
 */
public class ExerciseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The context that inflates the cards and starts the log screen.
     */
    public Context context;
    /**
     * The list is read live by position, so callers that change it must notify the adapter
     * themselves.
     */
    public List<WorkoutDO> exercises;
    /**
     * Each card's container is set to this width on bind, in pixels as layout params expect.
     */
    public int width;
    /**
     * isPersonalized gates the edit/remove menu and is passed on to the log screen. showLog
     * decides whether the log button appears at all.
     */
    public boolean isPersonalized, showLog;
    /**
     * buttonLabel is the log button's text. checkInId is added to the log intent only when it is
     * not null.
     */
    public String buttonLabel, checkInId;
    /**
     * This stays null unless the context implements the listener, and then the menu is never
     * shown.
     */
    public VerticalExerciseAdapter.Listener listener;

    public ExerciseListAdapter(Context context, List<WorkoutDO> exercises, int width, boolean isPersonalized,
                               boolean showLog, String buttonLabel, String checkInId) {
        this.context = context;
        this.exercises = exercises;
        this.width = width;
        this.isPersonalized = isPersonalized;
        this.showLog = showLog;
        this.buttonLabel = buttonLabel;
        this.checkInId = checkInId;
        // The listener is taken from the context only if the context implements the interface, so
        // no separate setter is needed for the common case.
        if (context instanceof VerticalExerciseAdapter.Listener) {
            this.listener = (VerticalExerciseAdapter.Listener) context;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.exercise_card_list_item, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try {
            ExerciseViewHolder holder = (ExerciseViewHolder) viewHolder;
            final WorkoutDO workout = exercises.get(position);
            // The layout params object is changed in place to the given width before the view is
            // measured for this bind.
            holder.container.getLayoutParams().width = width;

            holder.exerciseName.setText(workout.getCustomerWorkoutExercise());
            // For example, 3 sets and 10 reps show as "3 x 10". The values are joined as strings,
            // not computed.
            holder.setsReps.setText(workout.getCustomerWorkoutExerciseSets() + " x " + workout.getCustomerWorkoutExerciseReps());

            // The details listener reads this tag to find which exercise to open.
            holder.detailsButton.setTag(position);
            holder.detailsButton.setOnClickListener(new OpenWorkoutDetailsClickListener(this));

            // Both conditions are required: a personal plan and a listener to receive the menu
            // choice. Otherwise the anchor is hidden for this bind.
            if (isPersonalized && listener != null) {
                AppUtils.showViews(holder.anchor);
                // The menu listener resolves the exercise from this tag at tap time.
                holder.anchor.setTag(position);
                holder.anchor.setOnClickListener(new ExerciseMenuClickListener(this, holder));
            } else {
                AppUtils.hideViews(holder.anchor);
            }

            if (showLog) {
                AppUtils.showViews(holder.logButton);
                holder.logButton.setText(buttonLabel);
                // Unlike the other buttons, this listener captures workout at bind time. A tap
                // therefore logs the exercise bound at that moment, with no tag lookup.
                holder.logButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent logIntent = new Intent(context, ExerciseLogActivity.class);
                        // Extras carry the exercise id, title, workout id, personalized flag and
                        // set type. The receiving screen relies on these exact keys.
                        logIntent.putExtra("excerciseId", workout.getCustomerWorkoutExerciseId());
                        logIntent.putExtra("title", workout.getCustomerWorkoutExercise());
                        logIntent.putExtra("customerWorkoutId", workout.getCustomerWorkoutId());
                        logIntent.putExtra("isPersonalized", isPersonalized);
                        logIntent.putExtra("setType", workout.getSetType());
                        // The check-in id is optional, so the extra is left out rather than sent
                        // as null.
                        if (checkInId != null) {
                            logIntent.putExtra("checkInID", checkInId);
                        }
                        context.startActivity(logIntent);
                    }
                });
            } else {
                AppUtils.hideViews(holder.logButton);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or counting the items fails.
        return exercises.size();
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter.
     * The lookups run once per inflated card.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView exerciseName, setsReps, detailsButton, logButton;
        public ImageView anchor;

        public ExerciseViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.mainContainer);
            exerciseName = (TextView) view.findViewById(R.id.exerciseNameL);
            setsReps = (TextView) view.findViewById(R.id.setsRepsL);
            detailsButton = (TextView) view.findViewById(R.id.txtViewDetails);
            logButton = (TextView) view.findViewById(R.id.btnLogExercise);
            anchor = (ImageView) view.findViewById(R.id.menuBtn);
        }
    }
}
