package app.diet.listeners;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.diet.DietList;

/**
 * Receives a diet list, and a day id together with its index.
 */
public interface DietListCallback {
    void onDietListReceived(Context context, DietList dietList);
    /**
     * dayIndex is the position of dayId in the day list.
     */
    void onDayChanged(Context context, String dayId, int dayIndex);
}
