/*
 * Hosts the fitness-tab fragment on its own screen with a back button. onCreate applies the
 * app-wide screenshot restriction, inflates the layout, wires back to finish and adds a new
 * FitnessTabFragment to fragmentContainer under tag "111".
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.hnw.dancity.R;

import app.dashboard.workout.FitnessTabFragment;

public class MyActivitiesActivity extends AppCompatActivity implements FitnessTabFragment.OnFragmentInteractionListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public FrameLayout fragmentContainer;
    public FragmentManager fragmentManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_my_activities);
        mainContainer = findViewById(R.id.mainContainer);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        backButton = findViewById(R.id.backBtn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fragmentManager = getSupportFragmentManager();
        FitnessTabFragment fragmentTrack = new FitnessTabFragment();
        // commit only schedules the transaction, so the fragment attaches after onCreate returns.
        fragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragmentTrack, "111").commit();


   }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
