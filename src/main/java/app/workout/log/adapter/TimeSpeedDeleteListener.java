package app.workout.log.adapter;

/** Asks before deleting the tapped set, as TimeDistanceDeleteListener does, for another row type. */
public class TimeSpeedDeleteListener extends TimeDistanceDeleteListener {

    public TimeSpeedDeleteListener(SetLogAdapter adapter) {
        super(adapter);
    }
}
