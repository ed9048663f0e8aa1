package app.workout.log.adapter;

/** Asks before deleting the tapped set, as TimeDistanceDeleteListener does, for another row type. */
public class DistanceTimePaceInputDeleteListener extends TimeDistanceDeleteListener {

    public DistanceTimePaceInputDeleteListener(SetLogAdapter adapter) {
        super(adapter);
    }
}
