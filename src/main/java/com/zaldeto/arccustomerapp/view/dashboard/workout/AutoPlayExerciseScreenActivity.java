/*
 * Plays a list of workout exercises one at a time. onCreate reads the exercise list and the
 * check-in id, wires the spinners, player and buttons to helper listener classes, starts the
 * elapsed-time clock and opens exercise 1. playExercise sets the name, the counter and the set
 * type, clears the chosen units, cues the exercise's YouTube video and requests its log.
 * onExerciseLogLoaded then fills the three unit spinners and shows the ones the set type uses. The
 * helper listeners reach the activity through the small holder classes and its public fields and
 * static methods, which finish the screen or restart at the first exercise.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hnw.dancity.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.model.workout.logs.UnitDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.dashboard.workout.AutoPlayConfirmListener;
import app.dashboard.workout.ExerciseSelectionListener;
import app.dashboard.workout.ExerciseSpinnerListener;
import app.dashboard.workout.ProgressTimerTask;
import app.dashboard.workout.SecondarySpinnerListener;
import app.dashboard.workout.VideoPlaybackListener;
import app.dashboard.workout.WorkoutRestartDialogListener;
import app.dashboard.workout.YouTubeVideoReadyListener;
import app.network.workout.ExerciseApi;
import app.util.AppUtils;
import app.util.Logger;

/**
 * Plays the videos of a workout's exercises one after another (opened after check-in when the
 * server allows auto play), with the time since the start and the units of the exercise shown.
 * Extras: exerciseList (the workouts), checkInId. currentIndex counts the exercises from 1.
 */
public class AutoPlayExerciseScreenActivity extends AppCompatActivity implements ExerciseApi.Listener {

    /** Owner of the "finish workout?" answer. */
    public static class ConfirmHandler {
        /**
         * The activity that AutoPlayConfirmListener acts on, reached through this holder.
         */
        public final AutoPlayExerciseScreenActivity activity;

        public ConfirmHandler(AutoPlayExerciseScreenActivity activity) {
            this.activity = activity;
        }
    }

    /** Owner of the "restart workout?" answer. */
    public static class ConfirmDialogHandler {
        public final AutoPlayExerciseScreenActivity activity;

        public ConfirmDialogHandler(AutoPlayExerciseScreenActivity activity) {
            this.activity = activity;
        }
    }

    /** The times the timer text is worked out from: now (startTime) less the start (endTime). */
    public static class ElapsedTimeTask {
        public final AutoPlayExerciseScreenActivity activity;
        /**
         * Both times are stored as text in this pattern with second precision, so anything worked
         * out from them has a resolution of one second.
         */
        public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        /**
         * endTime is set once in onCreate and startTime on each timer run; both stay empty until
         * then.
         */
        public String startTime = "", endTime = "";

        public ElapsedTimeTask(AutoPlayExerciseScreenActivity activity) {
            this.activity = activity;
        }
    }

    public List<WorkoutDO> exerciseList = new ArrayList<>();
    /**
     * Counted from 1, so the exercise shown is exerciseList.get(currentIndex - 1).
     */
    public int currentIndex = 1;
    /**
     * exerciseTypeId and selectionType both take the current exercise's set type, or empty when it
     * has none.
     */
    public String checkInId = "", exerciseTypeId = "", selectionType = "";
    public String selectedItemId = "", selectedItemName = "";
    /**
     * Labels chosen for the current exercise; onSelectionChanged joins the non-empty ones into the
     * units text.
     */
    public String primaryLabel = "", primaryValue = "", secondaryLabel = "", secondaryValue = "";
    /**
     * Parallel lists: position i of a names list and of its values list describe the same unit,
     * and fillUnits fills both together.
     */
    public ArrayList<String> itemIds = new ArrayList<>(), itemNames = new ArrayList<>();
    public ArrayList<String> primaryLabels = new ArrayList<>(), primaryValues = new ArrayList<>();
    public ArrayList<String> secondaryLabels = new ArrayList<>(), secondaryValues = new ArrayList<>();

    public TextView navBarTitle, exerciseNameText, exerciseCountText, unitsText, timerText;
    public View timerView;
    public RelativeLayout videoContainer;
    public YouTubePlayerView youTubePlayerView;
    public Spinner itemSpinner, primarySpinner, secondarySpinner;
    public TextView finishButton;
    public Handler timerHandler = new Handler();
    public ElapsedTimeTask elapsedTimeTask;
    /**
     * Cleared in onDestroy, so scheduleTimer posts nothing once the screen is gone.
     */
    public boolean isTimerOn = true;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_play_exercise);
        // Any failure during setup is logged rather than thrown, and the screen stays as far as it
        // got.
        try {
            navBarTitle = findViewById(R.id.navBarTitle);
            exerciseNameText = findViewById(R.id.exerciseNameL);
            exerciseCountText = findViewById(R.id.exerciseCountL);
            unitsText = findViewById(R.id.unitsL);
            timerText = findViewById(R.id.timerL);
            timerView = findViewById(R.id.timerLayout);
            videoContainer = findViewById(R.id.videoContainer);
            youTubePlayerView = findViewById(R.id.youtubePlayerView);
            itemSpinner = findViewById(R.id.spCalories);
            primarySpinner = findViewById(R.id.spTime);
            secondarySpinner = findViewById(R.id.spDistance);
            finishButton = findViewById(R.id.btnFinish);

            if (getIntent().getSerializableExtra("exerciseList") != null) {
                // The cast assumes the Serializable extra is a List of WorkoutDO; anything that is
                // not a List throws here and lands in the catch below.
                exerciseList = (List<WorkoutDO>) getIntent().getSerializableExtra("exerciseList");
            }
            if (getIntent().getStringExtra("checkInId") != null) {
                checkInId = getIntent().getStringExtra("checkInId");
            }

            findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showConfirmDialog(AutoPlayExerciseScreenActivity.this, "Do you want to finish this workout?",
                            "Finish Workout", "Yes", "No", new AutoPlayConfirmListener(new ConfirmHandler(AutoPlayExerciseScreenActivity.this)));
                }
            });
            itemSpinner.setOnItemSelectedListener(new ExerciseSelectionListener(this));
            primarySpinner.setOnItemSelectedListener(new ExerciseSpinnerListener(this));
            secondarySpinner.setOnItemSelectedListener(new SecondarySpinnerListener(this));
            youTubePlayerView.addYouTubePlayerListener(new VideoPlaybackListener(this));

            elapsedTimeTask = new ElapsedTimeTask(this);
            // The clock starts here: endTime holds the moment the screen opened, written in the
            // dateFormat pattern.
            elapsedTimeTask.endTime = elapsedTimeTask.dateFormat.format(new Date());
            // The first refresh of the timer text runs one second from now.
            scheduleTimer();

            AppUtils.hideViews(videoContainer);
            // With an empty list nothing plays, and the name and counter keep their layout text.
            if (exerciseList.size() > 0) {
                playExercise(1);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows exercise number position (counted from 1), loads its video and its log units.
     */
    public void playExercise(int position) {
        // Out-of-range positions are ignored; with 5 exercises, for example, playExercise(0) and
        // playExercise(6) change nothing.
        if (position < 1 || position > exerciseList.size()) {
            return;
        }
        currentIndex = position;
        // Position 3 reads index 2, and with five exercises the counter shows 3 / 5.
        WorkoutDO workout = exerciseList.get(position - 1);
        exerciseNameText.setText(workout.getCustomerWorkoutExercise());
        exerciseCountText.setText(position + " / " + exerciseList.size());
        // A null set type becomes empty, and onExerciseLogLoaded then hides all three unit
        // spinners.
        exerciseTypeId = workout.getSetType() == null ? "" : workout.getSetType();
        selectionType = exerciseTypeId;
        // Unit choices from the previous exercise are cleared before the new log arrives, and
        // onSelectionChanged then blanks the units text.
        primaryLabel = primaryValue = secondaryLabel = secondaryValue = selectedItemId = selectedItemName = "";
        onSelectionChanged();

        // The video id is extracted from the exercise's video link and handed to the player once
        // the player is ready.
        String videoId = AppUtils.extractYoutubeId(workout.getCustomerWorkoutExerciseVideo());
        youTubePlayerView.getYouTubePlayerWhenReady(new YouTubeVideoReadyListener(this, videoId));

        // A fresh ExerciseApi with this activity as listener, so the log answer reaches
        // onExerciseLogLoaded.
        ExerciseApi exerciseApi = new ExerciseApi(this, AutoPlayExerciseScreenActivity.class.getName());
        exerciseApi.listener = this;
        exerciseApi.loadExerciseLog(checkInId, workout.getCustomerWorkoutExerciseId(), workout.getCustomerWorkoutId());
    }

    /**
     * Posts the next refresh of the timer text, one second on.
     */
    public void scheduleTimer() {
        // Returns at once after onDestroy.
        if (!isTimerOn) return;
        // Posts a single run one second on; this method does not repost itself. Each run stamps
        // the current time into startTime before ProgressTimerTask uses the pair.
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                elapsedTimeTask.startTime = elapsedTimeTask.dateFormat.format(new Date());
                new ProgressTimerTask(elapsedTimeTask).run();
            }
        }, 1000);
    }

    /**
     * The calorie unit (item) chosen for a cardio exercise changed.
     */
    public void refreshSelection() {
        onSelectionChanged();
    }

    /**
     * Shows the units chosen for the current exercise.
     */
    public void onSelectionChanged() {
        StringBuilder units = new StringBuilder();
        // The order is primary, secondary, then item. For example, Minutes, an empty label and
        // Kcal give Minutes / Kcal, and three empty labels give empty text.
        for (String label : new String[]{primaryLabel, secondaryLabel, selectedItemName}) {
            if (label != null && !label.equalsIgnoreCase("")) {
                if (units.length() > 0) units.append(" / ");
                units.append(label);
            }
        }
        unitsText.setText(units.toString());
    }

    @Override
    public void onExerciseLogLoaded(ExercisesLogDO exercisesLogDO) {
        // Cardio (type 2) picks time, distance and calorie units; types 6 and 7 a time unit.
        fillUnits(exercisesLogDO.getTimeUnits(), primaryLabels, primaryValues, primarySpinner);
        // Each call refills both parallel lists and gives its spinner a new adapter, so units from
        // the previous exercise do not linger.
        fillUnits(exercisesLogDO.getDistanceUnits(), secondaryLabels, secondaryValues, secondarySpinner);
        fillUnits(exercisesLogDO.getCaloriesUnits(), itemNames, itemIds, itemSpinner);
        // Set types are compared without case: type 2 shows all three spinners, types 6 and 7 show
        // only the time spinner, and any other type shows none.
        if (exerciseTypeId.equalsIgnoreCase("2") || exerciseTypeId.equalsIgnoreCase("6") || exerciseTypeId.equalsIgnoreCase("7")) {
            AppUtils.showViews(primarySpinner);
        } else {
            AppUtils.hideViews(primarySpinner);
        }
        if (exerciseTypeId.equalsIgnoreCase("2")) {
            AppUtils.showViews(secondarySpinner, itemSpinner);
        } else {
            AppUtils.hideViews(secondarySpinner, itemSpinner);
        }
    }

    /**
     * Copies unit names and values into the given lists at matching positions and sets the spinner
     * to show the names; a null unit list leaves both lists and the spinner empty.
     */
    public final void fillUnits(List<UnitDO> units, ArrayList<String> names, ArrayList<String> values, Spinner spinner) {
        names.clear();
        values.clear();
        if (units != null) {
            for (UnitDO unit : units) {
                names.add(unit.getUnitName());
                values.add(unit.getUnitValue());
            }
        }
        spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void onSetRecorded(RecordDO recordDO) {
    }

    @Override
    public void onSetDeleted(BaseResponseDO response) {
    }

    @Override
    public void onWorkoutStarted(String recordId) {
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly because super is not called: the dialog's Exit answer
        // finishes the screen, and Restart replays from exercise 1.
        AppUtils.showConfirmDialog(this, "Do you want to restart the workout from the first exercise?", "Restart Workout",
                "Restart", "Exit", new WorkoutRestartDialogListener(new ConfirmDialogHandler(this)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops later scheduleTimer calls before the pending run is removed, then frees the
        // player.
        isTimerOn = false;
        timerHandler.removeCallbacksAndMessages(null);
        youTubePlayerView.release();
    }

    /** "Yes" to "finish this workout?". */
    public static void onConfirmed(AutoPlayExerciseScreenActivity activity) {
        activity.finish();
    }

    /** "Ok" once the last video has ended. */
    public static void finishWorkout(AutoPlayExerciseScreenActivity activity) {
        activity.finish();
    }

    /** "Restart": back to the first exercise. */
    public static void handlePositiveChoice(AutoPlayExerciseScreenActivity activity) {
        // Replays from the first exercise, reloading the video, counter and log, while the
        // elapsed-time start in endTime is kept.
        activity.playExercise(1);
    }

    /** "Exit": leaves the screen. */
    public static void handleNegativeChoice(AutoPlayExerciseScreenActivity activity) {
        activity.finish();
    }
}
