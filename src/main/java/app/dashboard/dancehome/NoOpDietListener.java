/*
 * Meets DietListCallback for the home fragment while ignoring every event. The fragment argument
 * is unused and both callbacks have empty bodies.
 */
package app.dashboard.dancehome;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.diet.DietList;

import app.diet.listeners.DietListCallback;

public class NoOpDietListener implements DietListCallback {

    public NoOpDietListener(DanceHomeFragment fragment) {
    }

    @Override
    public void onDietListReceived(Context context, DietList dietList) {

    }

    @Override
    public void onDayChanged(Context context, String unit, int quantity) {

    }
}
