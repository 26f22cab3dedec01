package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.core.DispatchRunnable;

/**
 * Stand-in for the event-transport library's upload job service (not on Maven Central): there is
 * no uploader here, so each job is finished at once, without a reschedule (DispatchRunnable task 0).
 */
public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Thread(new DispatchRunnable(0, this, params)).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
