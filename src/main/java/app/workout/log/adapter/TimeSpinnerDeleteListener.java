package app.workout.log.adapter;

/** Asks before deleting the tapped set, as TimeDistanceDeleteListener does, for another row type. */
public class TimeSpinnerDeleteListener extends TimeDistanceDeleteListener {

    public TimeSpinnerDeleteListener(SetLogAdapter adapter) {
        super(adapter);
    }
}
