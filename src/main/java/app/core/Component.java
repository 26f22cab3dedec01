/*
 * Groups what a background job component needs. Services bundles the context, an executor that
 * runs commands on the main thread after a delay, and the job scheduler, and Component holds that
 * bundle.
 */
package app.core;

import android.content.Context;

/** A background job component: its context, command executor and job pool. */
public final class Component {
    public final Services service;

    public Component(Services service) {
        this.service = service;
    }

    public static final class Services {
        public final Context context;
        public final CommandExecutor executor;
        public final Scheduler jobPool;

        public Services(Context context, CommandExecutor executor, Scheduler jobPool) {
            this.context = context;
            this.executor = executor;
            this.jobPool = jobPool;
        }
    }
}
