package app.core;

import java.util.ArrayList;
import java.util.List;

/** A pool of background jobs of one type, each scheduled with its delay and its scheduling. */
public final class Scheduler {
    public final Config config;
    public final List<Scheduling> scheduled = new ArrayList<>();

    public Scheduler(JobType jobType) {
        this.config = new Config(jobType);
    }

    public Job createJob(JobType type) {
        return new Job(type);
    }

    public void schedule(Job job, int delayMillis, Scheduling scheduling) {
        job.delayMillis = delayMillis;
        scheduled.add(scheduling);
    }

    public static final class Config {
        public final Object jobType;

        Config(JobType jobType) {
            this.jobType = jobType;
        }
    }
}
