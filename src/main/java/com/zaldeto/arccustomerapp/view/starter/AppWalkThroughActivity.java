package com.zaldeto.arccustomerapp.view.starter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.hnw.dancity.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.Preferences;

/******************************** Walkthrough Screen ******************************/

/**
 * Shown once on first launch; "Get Started" marks the walkthrough done and hands back to the
 * splash screen, which goes on to sign-in or home.
 */
public class AppWalkThroughActivity extends AppCompatActivity implements View.OnClickListener {

    public Button getStartedButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_walk_through);

        getStartedButton = (Button) findViewById(R.id.btnGetStarted);
        getStartedButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Preferences.getInstance().saveBoolean(Preferences.walkThruDone, true);
        startActivity(new Intent(this, SplashScreen.class));
        finish();
    }
}
