/*
 * Diet list callback whose list and day-change events do nothing. The fragment passed in is not
 * kept.
 */
package app.dashboard.home.listeners;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.diet.DietList;

import app.diet.listeners.DietListCallback;

public class RecipeClickListener implements DietListCallback {
    
    @Override
    public void onDietListReceived(Context context, DietList dietList) {
    
    }
    
    @Override
    public void onDayChanged(Context context, String selectedDay, int selectedDayNumber) {
    
    }
    
    public RecipeClickListener(HomeFragment fragment) {
    
    }
}
