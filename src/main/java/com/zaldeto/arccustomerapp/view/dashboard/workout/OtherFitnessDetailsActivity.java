/*
 * Shows one other-fitness session tied to a check-in and lets the user check out from it. onCreate
 * reads the extras into fields, fills the name and picture and hides the timer. In onResume, while
 * AppApplication reports a check-in, the checkout button shows and a once-a-minute refresh runs
 * through ElapsedTimeUpdater, which onPause cancels. The checkout dialog's answer goes to
 * OtherFitnessDialogClickListener, and the outcome comes back over EventBus as a CheckoutDO or an
 * ErrorResponse, handled only between onStart and onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dashboard.workout.ElapsedTimeUpdater;
import app.dashboard.workout.OtherFitnessDialogClickListener;
import app.util.AppUtils;

/**
 * An other-fitness session (yoga, run ...) recorded against a check-in: its name and picture, the
 * check-in time and the minutes since, and, while checked in, checkout. Extras: checkInID, name,
 * image, categoryType, categoryId.
 */
public class OtherFitnessDetailsActivity extends AppCompatActivity {

    /** Owner of the timer refresh (ElapsedTimeUpdater). */
    public static class ElapsedTimeHandler {
        public final OtherFitnessDetailsActivity activity;

        public ElapsedTimeHandler(OtherFitnessDetailsActivity activity) {
            this.activity = activity;
        }
    }

    /** Owner of the checkout answer (OtherFitnessDialogClickListener). */
    public static class CheckoutDialogHandler {
        public final OtherFitnessDetailsActivity activity;

        public CheckoutDialogHandler(OtherFitnessDetailsActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Each defaults to empty, so a missing extra never leaves a null field.
     */
    public String checkInId = "", name = "", image = "", categoryType = "", categoryId = "";
    /**
     * Set while this screen waits for its own checkout answer; onCheckout acts only when it is
     * true.
     */
    public boolean isCheckingOut = false;
    public TextView navBarTitle, nameText, durationText, checkInTimeText, checkoutButton;
    public ImageView categoryImage;
    public ImageButton backButton;
    public LinearLayout timerLayout;
    public View loaderLayout;
    public Handler timerHandler = new Handler();
    public Runnable timerRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_fitness_details);
        navBarTitle = findViewById(R.id.navBarTitle);
        nameText = findViewById(R.id.txtName);
        durationText = findViewById(R.id.txtDuration);
        checkInTimeText = findViewById(R.id.txtCheckInTime);
        checkoutButton = findViewById(R.id.checkOutBtn);
        categoryImage = findViewById(R.id.categoryImg);
        backButton = findViewById(R.id.backBtn);
        timerLayout = findViewById(R.id.timerLayout);
        loaderLayout = findViewById(R.id.loaderLayout);

        // The extra key is checkInID, with a capital ID, unlike the field name.
        checkInId = getIntent().getStringExtra("checkInID") != null ? getIntent().getStringExtra("checkInID") : "";
        name = getIntent().getStringExtra("name") != null ? getIntent().getStringExtra("name") : "";
        image = getIntent().getStringExtra("image") != null ? getIntent().getStringExtra("image") : "";
        categoryType = getIntent().getStringExtra("categoryType") != null ? getIntent().getStringExtra("categoryType") : "";
        categoryId = getIntent().getStringExtra("categoryId") != null ? getIntent().getStringExtra("categoryId") : "";

        navBarTitle.setText(name);
        nameText.setText(name);
        // With no image extra nothing is loaded, and the image view keeps its layout content.
        if (!image.equalsIgnoreCase("")) {
            AppUtils.loadImage(this, categoryImage, image);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showConfirmDialog(OtherFitnessDetailsActivity.this, getResources().getString(R.string.lbl_checkout_record_workout_plan),
                        "Check Out", "Yes", "No", new OtherFitnessDialogClickListener(new CheckoutDialogHandler(OtherFitnessDetailsActivity.this)));
            }
        });
        // Hidden at the start; the not-checked-in branch of onResume hides it again.
        AppUtils.hideViews(timerLayout);
    }

    /**
     * Shows or hides the loader.
     */
    public void showLoading(boolean show) {
        if (show) {
            AppUtils.showViews(loaderLayout);
        } else {
            AppUtils.hideViews(loaderLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppApplication.isCheckedIn) {
            AppUtils.showViews(checkoutButton);
            // The minutes since check-in are refreshed once a minute while the screen shows.
            showLoading(true);
            timerRunnable = new Runnable() {
                @Override
                public void run() {
                    new ElapsedTimeUpdater(new ElapsedTimeHandler(OtherFitnessDetailsActivity.this)).run();
                    // The runnable reposts itself after each run, so after the first post it runs
                    // every 60000 ms until its callbacks are removed.
                    timerHandler.postDelayed(this, 60 * 1000);
                }
            };
            // Using post rather than postDelayed runs the first refresh right away.
            timerHandler.post(timerRunnable);
        } else {
            AppUtils.hideViews(checkoutButton, timerLayout);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending run, so the refresh stops while the screen is off, and each
        // onResume starts one loop rather than adding a second.
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checked out: the check-in state is cleared and the checkout report opens.
     */
    @Subscribe
    public void onCheckout(CheckoutDO checkoutDO) {
        AppUtils.dismissProgressDialog(this);
        // A CheckoutDO that arrives while this screen is not checking out only closes the dialog.
        if (!isCheckingOut) return;
        isCheckingOut = false;
        // Clears the app-wide check-in state, so other screens see the user as checked out.
        AppApplication.isCheckedIn = false;
        AppApplication.checkInTime = null;
        Intent checkoutIntent = new Intent(this, CheckoutActivity.class);
        checkoutIntent.putExtra("checkInID", checkoutDO.getCheckInId());
        startActivity(checkoutIntent);
        // Finished after starting the report, so Back from the report does not return here.
        finish();
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        AppUtils.dismissProgressDialog(this);
        // Resets the flag so that a later CheckoutDO is not taken as the answer to this failed
        // attempt.
        isCheckingOut = false;
    }
}
