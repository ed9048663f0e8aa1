package app.workout.log.repository;

import android.content.Context;

/**
 * Where the set rows of SetLogAdapter save and delete their sets (ExerciseLogActivity).
 */
public interface SetLogRepository {

    /**
     * Saves the set at position. values holds 25 slots; fields that do not apply to the set type
     * are "": 0 record id ("" creates a new record), 1 record date, 2 set id, 3 weight unit value,
     * 4 weight unit name,
     * 5 reps or sets, 6 weight, 7 time, 8 time unit name, 9 time unit value, 10 distance,
     * 11 distance unit name, 12 distance unit value, 13 calories, 14 calorie unit name,
     * 15 calorie unit value, 16 exercise name, 17-19 unused, 20 secondary distance or time,
     * 21-22 its unit, 23 speed, 24 pace.
     */
    void saveSet(Context context, int position, String... values);

    /**
     * Deletes the saved set recordId, shown at position.
     */
    void deleteSet(Context context, String recordId, int position);
}
