/*
 * Lets the user search exercises and add them to one plan day. Each edit restarts the search from
 * page 1, cancelling the call still held in ExerciseApi.pendingCall, and onExercisesListLoaded
 * fills the shared exercises list and marks ids already on the day. The first tap on an exercise
 * loads the weight, time and round options and keeps them in weightTimeRounds; later taps reuse
 * them and open AddExerciseSheet. The sheet's answer is sent with updateExercise, and a successful
 * update marks the row and sets an OK result.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.create.AddExercisePlainDO;
import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.workout.ExerciseApi;
import app.util.AppUtils;
import app.util.Preferences;
import app.workout.addexercise.AddExerciseSheet;
import app.workout.addexercise.ExerciseSearchAdapter;

/**
 * Adds exercises to a day of my own plan (extras dayId, dayValue, exerciseIds): search the exercise
 * list, tap + to set sets, reps and weight in AddExerciseSheet, and the exercise is added. The
 * result carries exerciseAdded=true once one was added.
 */
public class SearchExercisesActivity extends AppCompatActivity implements ExerciseApi.ExerciseApiCallback,
        ExerciseSearchAdapter.OnExerciseSelectedListener, AddExerciseSheet.OnExerciseAddedListener {

    public String dayId = "", dayValue = "", exerciseIds = "", searchQuery = "";
    /**
     * Page 1 means the answer replaces the list instead of extending it.
     */
    public int page = 1;
    public boolean exerciseAdded = false;
    /**
     * The adapter is given this same list object, so changes made here show after a notify call.
     */
    public List<ExercisesListDO.ExerciseList> exercises = new ArrayList<>();
    public WeightTimeRoundListDO weightTimeRounds;
    /**
     * A value of -1 means no tap is waiting for the weight options.
     */
    public int pendingPosition = -1;
    public ExerciseSearchAdapter adapter;
    public RecyclerView exercisesRecyclerView;
    public EditText searchInput;
    public TextView noDataText;
    public ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_exercises);
        exercisesRecyclerView = findViewById(R.id.exercisesRV);
        searchInput = findViewById(R.id.etSearch);
        noDataText = findViewById(R.id.noDataFndLbl);
        backButton = findViewById(R.id.backBtn);

        dayId = getIntent().getStringExtra("dayId") != null ? getIntent().getStringExtra("dayId") : "";
        dayValue = getIntent().getStringExtra("dayValue") != null ? getIntent().getStringExtra("dayValue") : "";
        exerciseIds = getIntent().getStringExtra("exerciseIds") != null ? getIntent().getStringExtra("exerciseIds") : "";

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        exercisesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ExerciseSearchAdapter(this, exercises, this);
        exercisesRecyclerView.setAdapter(adapter);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, with surrounding spaces trimmed, starts a new search from the first
                // page.
                searchQuery = s.toString().trim();
                page = 1;
                fetchExercises();
            }
        });
        // The first load runs with an empty query.
        fetchExercises();
    }

    public final void fetchExercises() {
        // The earlier request is cancelled so that its answer is not shown over the newer search.
        if (ExerciseApi.pendingCall != null) {
            ExerciseApi.pendingCall.cancel();
            ExerciseApi.pendingCall = null;
        }
        ExerciseApi exerciseApi = new ExerciseApi(this, SearchExercisesActivity.class.getName());
        exerciseApi.callback = this;
        // The user id comes from Preferences, or 0 when none is stored.
        exerciseApi.loadExercises(Preferences.getInstance().getString(Preferences.userId, "0"), "", searchQuery, dayValue, page);
    }

    @Override
    public void onExercisesListLoaded(ExercisesListDO exercisesListDO) {
        ExerciseApi.pendingCall = null;
        if (page == 1) {
            exercises.clear();
        }
        // Spaces are dropped before splitting; for example, "12, 15" becomes 12 and 15, and an
        // exercise with id 15 is marked as added.
        List<String> added = Arrays.asList(exerciseIds.replace(" ", "").split(","));
        for (ExercisesListDO.ExerciseList exercise : exercisesListDO.getExerciseList()) {
            if (added.contains(exercise.getCustomerWorkoutExerciseId())) {
                exercise.isAdded = "1";
            }
            exercises.add(exercise);
        }
        adapter.notifyDataSetChanged();
        // The no-data label shows only when the list is empty after this answer.
        if (exercises.size() == 0) {
            AppUtils.showViews(noDataText);
        } else {
            AppUtils.hideViews(noDataText);
        }
    }

    @Override
    public void onExerciseSelected(int position) {
        // Kept so the tap can be replayed once the options arrive.
        pendingPosition = position;
        // The sheet needs the weight options first; it is shown once they arrive.
        if (weightTimeRounds == null) {
            ExerciseApi exerciseApi = new ExerciseApi(this, SearchExercisesActivity.class.getName());
            exerciseApi.callback = this;
            exerciseApi.loadExerciseList();
            AppUtils.showPleaseWait(this);
        } else {
            // The sheet starts from the exercise name with every other field empty; the position
            // goes along so the sheet's answer can find its row.
            AddExercisePlainDO plain = new AddExercisePlainDO(exercises.get(position).getCustomerWorkoutExercise(), "", "", "", "", "", "");
            AddExerciseSheet.newInstance(plain, weightTimeRounds, position).show(getSupportFragmentManager(), "ADD_EXERCISE_SHEET");
            // Cleared once the sheet is shown, so a later options answer does not reopen it.
            pendingPosition = -1;
        }
    }

    @Override
    public void onWeightTimeRoundsLoaded(WeightTimeRoundListDO weightTimeRoundListDO) {
        AppUtils.dismissProgressDialog(this);
        weightTimeRounds = weightTimeRoundListDO;
        // Replays the waiting tap; weightTimeRounds is set by now, so this time the sheet opens.
        if (pendingPosition != -1) {
            onExerciseSelected(pendingPosition);
        }
    }

    @Override
    public void onExerciseAdded(AddExercisePlainDO exercise, int position) {
        // A new ExerciseApi per request, with this activity as the callback, so the answer comes
        // to onExerciseUpdated with the same position.
        ExerciseApi exerciseApi = new ExerciseApi(this, SearchExercisesActivity.class.getName());
        exerciseApi.callback = this;
        // No customer workout id yet: the exercise is added to the plan day.
        exerciseApi.updateExercise("", exercises.get(position).getCustomerWorkoutExerciseId(), dayValue, dayId,
                exercise.getMinReps(), exercise.getSets(), "", "", "1", exercise.getMaxReps(), exercise.getMinWeight(),
                exercise.getMaxWeight(), exercise.getWeightUnit(), "", position);
        AppUtils.showPleaseWait(this);
    }

    @Override
    public void onExerciseUpdated(boolean updated, int position) {
        AppUtils.dismissProgressDialog(this);
        if (updated) {
            // The row at the position passed through updateExercise is marked as added and
            // redrawn.
            exercises.get(position).isAdded = "1";
            adapter.notifyItemChanged(position);
            exerciseAdded = true;
            Intent result = new Intent();
            result.putExtra("exerciseAdded", true);
            // The result is set on each success, so whoever opened the screen gets RESULT_OK with
            // exerciseAdded true.
            setResult(RESULT_OK, result);
            Toast.makeText(this, "Exercise has been added", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onApiError(String message) {
        // Errors only close the dialog; nothing is shown to the user here.
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onWorkoutLoaded(BaseWorkoutDO workoutDO) {
    }

    @Override
    public void onExerciseRemoved(boolean removed, int position) {
    }

    @Override
    public void onPlanCreated(boolean planCreated) {
    }
}
