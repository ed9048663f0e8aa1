// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// JobCallbacks: what a measurement JobService is told when a job ends.
package app.events.tasks;

import android.app.job.JobParameters;

public interface JobCallbacks {
    void jobFinished(JobParameters params, boolean needsReschedule);
}
