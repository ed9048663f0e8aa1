package app.workout.log.adapter;

/** Asks before deleting the tapped set, as TimeDistanceDeleteListener does, for another row type. */
public class TimeDistanceCaloriesDeleteListener extends TimeDistanceDeleteListener {

    public TimeDistanceCaloriesDeleteListener(SetLogAdapter adapter) {
        super(adapter);
    }
}
