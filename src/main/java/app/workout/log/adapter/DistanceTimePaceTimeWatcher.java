package app.workout.log.adapter;

/**
 * After each edit, refreshes the row's log icon from the record id of the set at the position
 * given when the watcher was created.
 */
public class DistanceTimePaceTimeWatcher extends LogIconWatcher {

    public DistanceTimePaceTimeWatcher(SetLogAdapter adapter, DistanceTimeHolder holder, int position) {
        super(adapter, holder.logButton, position);
    }
}
