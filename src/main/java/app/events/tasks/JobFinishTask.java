/*
 * Logs that the last upload request was processed, then calls jobFinished with the stored job
 * parameters and false on the host's service, which is cast to JobCallbacks.
 */
package app.events.tasks;

import android.app.job.JobParameters;

public final class JobFinishTask implements Runnable {
    public final JobHost host;
    public final AppLogger2 logger;
    public final JobParameters params;

    public JobFinishTask(JobHost appMeasurementJobService, AppLogger2 logger, JobParameters jobParameters) {
        this.host = appMeasurementJobService;
        this.logger = logger;
        this.params = jobParameters;
    }

    @Override
    public final void run() {
        // The fields are read into locals first, and the host is checked before anything is
        // logged.
        JobHost appMeasurementJobService = this.host;
        AppLogger2 logger = this.logger;
        JobParameters jobParameters = this.params;
        if (appMeasurementJobService == null) {
            throw null;
        }
        logger.info.log("AppMeasurementJobService processed last upload request.");
        ((JobCallbacks) appMeasurementJobService.service).jobFinished(jobParameters, false);
    }
}
