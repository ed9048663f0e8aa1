/*
 * Puts one TorreRexFragment into the fragmentContainer frame when the activity is created and
 * closes the activity when the back button is tapped. When AppApplication.restrictScreenshot is
 * set, the window is marked secure so that screenshots are blocked.
 */
package com.zaldeto.arccustomerapp.view.dashboard.torreRex;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.hnw.dancity.R;

import app.fitness.torrerex.TorreRexFragment;

/**
 * This host screen only holds a TorreRexFragment and the back button.
 */
public class TorreRexActivity extends AppCompatActivity implements TorreRexFragment.OnFragmentInteractionListener {

    /**
     * This frame's id is the target of the fragment transaction; the field itself is only looked
     * up.
     */
    public FrameLayout fragmentContainer;
    public LinearLayout mainContainer;
    public ImageButton backButton;
    public FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_personal_training);

        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragmentContainer);

        backButton = (ImageButton) findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fragment is added rather than replaced, under the tag "111", and the transaction is
        // committed right away from onCreate.
        fragmentManager = getSupportFragmentManager();

        TorreRexFragment ptFragment = new TorreRexFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragmentContainer, ptFragment, "111");
        fragmentTransaction.commit();

    }

    /**
     * The override is empty, so pointer-capture changes have no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
