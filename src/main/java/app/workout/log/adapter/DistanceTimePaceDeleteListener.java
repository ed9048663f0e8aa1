package app.workout.log.adapter;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * Asks before deleting the tapped set, as TimeDistanceDeleteListener does, for another row type. The
 * tapped row's tag decides which set is deleted, not the set handed in at bind time.
 */
public class DistanceTimePaceDeleteListener extends TimeDistanceDeleteListener {

    public DistanceTimePaceDeleteListener(SetLogAdapter adapter, SetLogDO setLog) {
        super(adapter);
    }
}
