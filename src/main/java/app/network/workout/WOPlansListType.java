package app.network.workout;

import com.zaldeto.arccustomerapp.model.workout.WOPlansDO;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Captures the generic list type so the workout plans deserialize as a list.
 */
public class WOPlansListType extends TypeToken<List<WOPlansDO>> {
    public WOPlansListType(WorkoutPlansCallback callback) {
    }
}
