package app.dashboard.home.listeners;

import android.util.Log;

import com.google.android.gms.fitness.data.DataType;

import w.n.m.u0.c0_2;
import w.r.a.d.g.b;
import w.r.a.d.p.d;
import w.r.a.d.p.i;

/**
 * Once the step subscription task completes, reads today's step total or logs the failure.
 */
public class StepSubscribeListener implements d<Void> {
    public final HomeFragment fragment;

    public StepSubscribeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(i<Void> task) {
        // Only a successful subscription goes on to read the step count; on failure the on-screen
        // count is left as it was.
        if (task.e()) {
            // read today's step total for the signed-in account
            b.b(fragment.getActivity(), c0_2.b(fragment.getActivity()))
                    .a(DataType.j)
                    .a(new StepCountSuccessListener(fragment))
                    .a(new StepCountFailureListener(fragment));
        } else {
            Log.w("StepCounter", "There was a problem subscribing.", task.a());
        }
    }
}
