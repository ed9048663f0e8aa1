/*
 * Shows the workout reports screen by inflating its layout when the activity is created, and holds
 * no state or logic beyond that.
 */
package com.zaldeto.arccustomerapp.view.dashboard.performance;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hnw.dancity.R;

public class WorkoutReports extends AppCompatActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_reports);
    }
}
