/*
 * Packs a task number with two untyped objects so that unrelated jobs, such as finishing a
 * scheduled job, forwarding playback metrics, reading the connection type or releasing a wake
 * lock, can be posted as one Runnable. run() switches on taskId, casts target and argument to the
 * types that branch expects and calls into them, so a mismatched pairing fails with
 * ClassCastException. Instances hold no mutable state of their own. Shared state lives in the
 * targets and is guarded by their own monitors. Task 24 posts a new instance with id 25 on its own
 * thread.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.RemoteViews;

import dralalio.launcher.ui.LoadingAnimationView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several small tasks, selected by {@link #taskId}, on {@link #target} with {@link #argument}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Ids 0 to 24 have their own handling, and any other value,
     * including 25, takes the wake-lock release path.
     */
    public final int taskId;

    /**
     * The object the selected task acts on. Its real type depends on taskId, and for id 8 it may
     * be either of two types.
     */
    public final Object target;

    /**
     * The second input for the task, such as an event, a context, a latch or a flag, cast inside
     * run() to the type the branch needs.
     */
    public final Object argument;

    /**
     * Stores the three values unchanged. Nothing is checked here, so a wrong type only shows up
     * when run() casts it.
     */
    public DispatchRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    // The order an event dispatcher posts in: (dispatcher, event, task).
    public DispatchRunnable(Object target, Object argument, int taskId) {
        this(taskId, target, argument);
    }

    /**
     * Runs the task chosen by taskId and returns from inside each branch, so no case falls through
     * into the next.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int id = this.taskId;
        // Id 4 is handled before the switch because the switch has no case 4 and would otherwise
        // send it to the default wake-lock branch. The computed value is stored back into the
        // reference's own value holder.
        if (id == 4) {
            Int32Reference int32Reference = (Int32Reference) this.target;
            ContextHolder contextHolder = (ContextHolder) this.argument;
            int32Reference.value.set(int32Reference.compute(contextHolder, int32Reference.mode, 0));
            return;
        }
        // Mobile subtypes without their own value keep this default.
        int networkType = 4;
        int index = 0;
        switch (id) {
            case 0:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false for wantsReschedule tells the platform scheduler the job is done
                // and should not be run again.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 1:
                ListenerBinding binding = (ListenerBinding) this.target;
                Listener listener = (Listener) this.argument;
                binding.itemHolder.context.bind(listener);
                return;
            case 2:
                WidgetUpdater.apply((WidgetUpdater) this.target, (RemoteViews) this.argument);
                return;
            case 3:
                ViewPropertyAnimator animator = (ViewPropertyAnimator) this.target;
                LottieAnimationView loadingAnimationView = (LoadingAnimationView) this.argument;
                // Detaches the animator's listener before the loading animation is cancelled.
                animator.setListener(null);
                loadingAnimationView.cancelAnimation();
                return;
            case 5:
                MetricsReporter.onTrackChange((MetricsReporter) this.target, (TrackChangeEvent) this.argument);
                return;
            case 6:
                MetricsReporter.onNetworkEvent((MetricsReporter) this.target, (NetworkEvent) this.argument);
                return;
            case 7:
                MetricsReporter.onPlaybackError((MetricsReporter) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 8:
                // Built by the (target, argument, taskId) constructor: an audio sink error for the listener.
                if (this.target instanceof AudioEventDispatcher) {
                    ((AudioEventDispatcher) this.target).listener.onAudioSinkError((Exception) this.argument);
                    return;
                }
                MetricsReporter.onPlaybackMetrics((MetricsReporter) this.target, (PlaybackMetrics) this.argument);
                return;
            case 9:
                MetricsReporter.onPlaybackState((MetricsReporter) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 10:
                ((EventConsumer) this.target).accept((QueuedMessage) this.argument);
                return;
            case 11:
                NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                Context context = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The new receiver keeps the monitor as its target, which case 12 reads back when
                // the receiver later runs with a context.
                context.registerReceiver(new NetworkReceiver(4, networkMonitor), intentFilter);
                return;
            case 12:
                NetworkReceiver networkReceiver = (NetworkReceiver) this.target;
                Context receiverContext = (Context) this.argument;
                NetworkMonitor receiverMonitor = (NetworkMonitor) networkReceiver.target;
                // A missing service, or a SecurityException when reading the active network,
                // yields 0. A null or disconnected network yields 1.
                ConnectivityManager connectivityManager = (ConnectivityManager) receiverContext.getSystemService("connectivity");
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            if (type == ConnectivityManager.TYPE_WIFI) {
                                networkType = 2;
                            } else if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_MOBILE_DUN || type == ConnectivityManager.TYPE_MOBILE_HIPRI) {
                                // Maps the mobile subtype to a value. Subtypes 1 and 2 give 3, and
                                // the listed middle subtypes keep the default 4. Subtype 13 gives
                                // 5 and 18 gives 2. Subtype 20 gives 9 on Android 10 or later and
                                // 0 before it. Any unlisted subtype gives 6.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        networkType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 9 : 0;
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            } else if (type != ConnectivityManager.TYPE_WIMAX) {
                                // Non-mobile, non-WiFi types other than WiMAX give 7 for Ethernet
                                // and 8 for everything else. WiMAX gives 5.
                                networkType = type != ConnectivityManager.TYPE_ETHERNET ? 8 : 7;
                            } else {
                                networkType = 5;
                            }
                        }
                    } catch (SecurityException e) {
                        networkType = 0;
                    }
                } else {
                    networkType = 0;
                }
                // On Android 12 or later a value of 5 is not stored directly. The helper is called
                // instead and updateNetworkType is skipped. Example: a connected mobile network
                // with subtype 13 on API 31 takes this path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                    NetworkHelper.refreshNetwork(receiverContext, receiverMonitor);
                    return;
                }
                receiverMonitor.updateNetworkType(networkType);
                return;
            case 13:
                ((MessageBus) this.target).dispatch((Event) this.argument, MessageBus.POST);
                return;
            case 14:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                Token token = (Token) this.argument;
                Object registryLock = listenerRegistry.lock;
                // Holding the registry lock keeps other code that synchronizes on it from changing
                // the list while each listener gets onChange with false. The size is read once
                // before the loop.
                synchronized (registryLock) {
                    ArrayList listeners = listenerRegistry.listeners;
                    int size = listeners.size();
                    int position = 0;
                    while (position < size) {
                        Object entry = listeners.get(position);
                        position++;
                        ((TokenChangeListener) entry).onChange(token, false);
                    }
                }
                return;
            case 15:
                UploadTask uploadTask = (UploadTask) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    UploadContextHolder uploadContextHolder = uploadTask.contextHolder;
                    // Re-issues the holder's upload context at the highest priority and hands it
                    // to the shared uploader with the value 1.
                    UploadPriority priority = UploadPriority.HIGHEST;
                    UploadContext uploadContext = ((UploadContext) uploadContextHolder.context).withPriority(priority);
                    UploadRuntime.getInstance().uploader.upload(uploadContext, 1);
                } catch (Exception ignored) {
                }
                // Reached after any Exception from the upload is swallowed, so a thread waiting on
                // the latch is released whether or not the upload succeeded.
                countDownLatch.countDown();
                return;
            case 16:
                ((FontLoadTarget) this.target).onFontLoaded((Typeface) this.argument);
                return;
            case 17:
                ItemHolder itemHolder = (ItemHolder) this.target;
                Task task = (Task) this.argument;
                ((Dispatcher) itemHolder.headerView).dispatch(task, 3);
                return;
            case 18:
                Runnable wrapped = (Runnable) this.target;
                Releaser releaser = (Releaser) this.argument;
                try {
                    // The finally block releases the releaser even if the wrapped runnable throws,
                    // and also after the normal return.
                    wrapped.run();
                    return;
                } finally {
                    releaser.release();
                }
            case 19:
                KeyedRequest keyedRequest = (KeyedRequest) this.target;
                List list = (List) this.argument;
                // Saves the list in the store under the request's key.
                keyedRequest.store.save(keyedRequest.key, list);
                return;
            case 20:
                ComponentHolder sessionHolder = (ComponentHolder) this.target;
                PendingBroadcast session = (PendingBroadcast) this.argument;
                Component sessionComponent = (Component) sessionHolder.argument;
                String sessionTag = Constants.TAG;
                // Uses the context of the component's service, which is held in the holder's
                // argument, to dispatch the pending broadcast.
                Dispatcher.dispatchSession(sessionComponent.service.context, session);
                return;
            case 21:
                ComponentHolder commandHolder = (ComponentHolder) this.target;
                Runnable command = (Runnable) this.argument;
                Component commandComponent = (Component) commandHolder.argument;
                String commandTag = Constants.TAG;
                // The command is wrapped in a Callback and scheduled on the service executor with
                // the value 25.
                commandComponent.service.executor.schedule(25, new Callback(command));
                return;
            case 22:
                ComponentHolder jobHolder = (ComponentHolder) this.target;
                LockHandle lockHandle = (LockHandle) this.argument;
                // Entering and leaving the monitor makes writes done under it visible here.
                synchronized (lockHandle) {
                }
                Component jobComponent = (Component) jobHolder.argument;
                String jobTag = Constants.TAG;
                Scheduler scheduler = jobComponent.service.jobPool;
                // Creates a job of the configured type from the service's job pool and schedules
                // it with the value 1020, along with the lock handle and the value 15.
                Job job = scheduler.createJob((JobType) scheduler.config.jobType);
                scheduler.schedule(job, 1020, new Scheduling(job, lockHandle, 15));
                return;
            case 23:
                ViewTagger viewTagger = (ViewTagger) this.target;
                View[] views = (View[]) this.argument;
                // A key of -1 turns a step off. Otherwise every view is tagged with the current
                // System.nanoTime() under the time key.
                if (viewTagger.timeTagKey != -1) {
                    for (View view : views) {
                        view.setTag(viewTagger.timeTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                // Clears the second key's tag on every view. The loop reuses index, which starts
                // at 0 from before the switch.
                if (viewTagger.clearTagKey != -1) {
                    int length = views.length;
                    while (index < length) {
                        views[index].setTag(viewTagger.clearTagKey, null);
                        index++;
                    }
                    return;
                }
                return;
            case 24:
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                AtomicBoolean pendingRelease = (AtomicBoolean) this.argument;
                WakeLockManager wakeLockKeeper = wakeLockHolder.manager;
                // Nothing happens if the flag is false. If it is true, the release runs on a
                // separate thread through a new instance with id 25, which reaches the default
                // branch.
                if (pendingRelease.get()) {
                    new Thread(new DispatchRunnable(25, wakeLockKeeper, pendingRelease), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            default:
                WakeLockManager keeper = (WakeLockManager) this.target;
                AtomicBoolean releaseFlag = (AtomicBoolean) this.argument;
                // The flag is checked again under the manager's monitor because it may have been
                // cleared since task 24 read it. The lock is released only while the flag is still
                // set, and only if one exists.
                synchronized (keeper) {
                    if (releaseFlag.get()) {
                        PowerManager.WakeLock wakeLock = keeper.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
        }
    }
}
