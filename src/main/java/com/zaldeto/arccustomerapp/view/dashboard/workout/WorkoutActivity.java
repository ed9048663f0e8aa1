/*
 * Hosts BodyPartWiseWorkoutFragment in a container and passes it the category id from the
 * launching intent; the back button finishes the screen.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.hnw.dancity.R;

import app.dashboard.workout.BodyPartWiseWorkoutFragment;

/**
 * Tracks a workout without a plan: hosts BodyPartWiseWorkoutFragment (pick today's body parts and
 * start) for the category given in the extra categoryId.
 */
public class WorkoutActivity extends AppCompatActivity implements BodyPartWiseWorkoutFragment.OnFragmentInteractionListener {

    public FrameLayout fragmentContainer;
    public ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle args = new Bundle();
        // A missing categoryId extra falls back to 1, which the fragment receives as its category
        // argument.
        args.putString("categoryId", getIntent().getStringExtra("categoryId") != null ? getIntent().getStringExtra("categoryId") : "1");
        BodyPartWiseWorkoutFragment fragment = new BodyPartWiseWorkoutFragment();
        fragment.setArguments(args);
        // The fragment is added under the tag WORKOUT each time onCreate runs, with the category
        // in its arguments.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment, "WORKOUT").commit();
    }
}
