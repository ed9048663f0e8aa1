package app.diet.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

import app.util.Preferences;

/**
 * Closes {@link DietDaysActivity}. When the screen was opened from a notification, it first
 * opens the home page, or the sign-in screen when no session value is stored.
 */
public class NotificationBackListener implements View.OnClickListener {

    public final DietDaysActivity activity;

    public NotificationBackListener(DietDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The null check comes first because trim() on a missing extra would throw.
        if (activity.getIntent().getStringExtra("screen") != null) {
            if (activity.getIntent().getStringExtra("screen").trim().equalsIgnoreCase("notification")) {
                Intent intent;
                // An empty or missing session value counts as signed out.
                if (!Preferences.getInstance().getString(Preferences.userId, "").equals("")) {
                    intent = new Intent(activity, AppHomePageActitvity.class);
                } else {
                    intent = new Intent(activity, ArcSignIn.class);
                    // Tells the sign-in screen it was opened for signing in.
                    intent.putExtra("isSignIn", true);
                }
                activity.startActivity(intent);
            }
        }
        // Runs on every path, so the screen always closes, with or without a new screen started.
        activity.finish();
    }
}
