/*
 * A single Runnable that dispatches on an integer task id to one of many small actions, casting
 * the stored payload to the type that action expects. Instances are built with an id and a payload
 * and then handed to an executor or handler. Branch 9 queues more work by wrapping its dispatcher
 * in a new runner with id 5 on WriteQueue.executor. Several branches coordinate with other threads
 * through locks, semaphores, synchronized blocks or atomic markable references held inside the
 * payload. Any id without its own branch falls through to the final branch, which treats the
 * payload as a GroupHost.
 */
package app.core;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.common.util.Util;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Ascii;
import com.topjohnwu.superuser.NoShellException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Both fields are final and set only by the constructor, so an instance performs the same action
 * every time it runs; a payload of the wrong type for its id fails with a ClassCastException
 * inside run.
 */
public final class TaskRunner implements Runnable {
    /**
     * Ids 0 through 28 have their own branches in run; every other value, negatives included,
     * takes the GroupHost branch.
     */
    public final int taskId;
    /**
     * The payload's expected type depends on taskId; for id 25 it is read by flushSnapshot as a
     * SnapshotHolder.
     */
    public final Object payload;

    public TaskRunner(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    // Runs the action selected by taskId on the payload it was created with.
    @Override
    public final void run() {
        int id = this.taskId;
        if (id == 0) {
            // The callback is invoked with null as its argument, and a null payload turns this
            // branch into a no-op.
            Function1 callback = (Function1) this.payload;
            if (callback != null) {
                callback.invoke(null);
            }
            return;
        } else if (id == 1) {
            LoadingAnimationView view = (LoadingAnimationView) this.payload;
            int i = LoadingAnimationView.DEFAULT_STATE;
            view.refresh();
            return;
        } else if (id == 2) {
            ByteArrayInputStream stream = (ByteArrayInputStream) this.payload;
            // Media3's closeQuietly closes the stream and swallows any IOException.
            Util.closeQuietly(stream);
            return;
        } else if (id == 3) {
            SemaphoreTask task = (SemaphoreTask) this.payload;
            Semaphore semaphore = task.semaphore;
            Listener listener = task.listener;
            // With a null listener the branch acquires nothing and simply falls through to the end
            // of run.
            if (listener != null) {
                try {
                    // The listener is called only while a permit is held, and the permit is
                    // released in finally; an interrupted wait takes none and releases none.
                    semaphore.acquire();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                try {
                    listener.onResult(task.payload.getValue());
                    return;
                } finally {
                    semaphore.release();
                }
            }
        } else if (id == 4) {
            Refresher refresher = (Refresher) this.payload;
            refresher.refresh();
            return;
        } else if (id == 5) {
            CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.payload;
            try {
                // If no root shell can be obtained, NoShellException is swallowed and the
                // dispatcher is never enqueued.
                callbackDispatcher.enqueue(RootShell.get());
            } catch (NoShellException e) {
            }
            return;
        } else if (id == 6) {
            ((MaterialButton) this.payload).performClick();
            return;
        } else if (id == 7) {
            StateTask stateTask = (StateTask) this.payload;
            RefHolder refHolder = stateTask.holderRef.get();
            // A null holder ends the branch before the session state is locked or changed.
            if (refHolder == null) {
                return;
            }
            int currentState = stateTask.stateSource.getNetworkType();
            SessionState sessionState = refHolder.state;
            synchronized (sessionState) {
                // Once a non-zero state is recorded, only a sticky session accepts further
                // updates. For example, state 4 with sticky false returns at once.
                if (sessionState.state != 0) {
                    if (!sessionState.sticky) {
                        return;
                    }
                }
                // A repeat of the same network type is ignored only when the country code is
                // already known; a null code lets it through so the code gets resolved.
                if (sessionState.state == currentState && sessionState.countryCode != null) {
                    return;
                }
                // The new type is stored before the early returns, so types 1, 0 and 8 are
                // recorded but skip the country lookup, the rate update and the sample reset. For
                // example, type 0 sets state to 0 and returns.
                sessionState.state = currentState;
                if (currentState == 1) {
                    return;
                }
                if (currentState == 0) {
                    return;
                }
                if (currentState == 8) {
                    return;
                }
                // The country code is resolved once per session. It is the network country ISO
                // from TelephonyManager, or the default locale's country when there is no context,
                // no manager or an empty ISO, and it is always upper-cased with Guava's Ascii.
                if (sessionState.countryCode == null) {
                    Context context = sessionState.context;
                    String countryOrigin;
                    if (context != null) {
                        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (manager != null) {
                            String iso = manager.getNetworkCountryIso();
                            if (!TextUtils.isEmpty(iso)) {
                                countryOrigin = Ascii.toUpperCase(iso);
                            } else {
                                countryOrigin = Ascii.toUpperCase(Locale.getDefault().getCountry());
                            }
                        } else {
                            countryOrigin = Ascii.toUpperCase(Locale.getDefault().getCountry());
                        }
                        sessionState.countryCode = countryOrigin;
                    } else {
                        sessionState.countryCode = Ascii.toUpperCase(Locale.getDefault().getCountry());
                    }
                }
                // The rate is recomputed for the new type before record is called, so the closing
                // sample is recorded with the new rate.
                sessionState.rate = sessionState.computeRate(currentState);
                long now = SystemClock.elapsedRealtime();
                // Elapsed time is counted only while activeCount is positive. For example,
                // sampleStart 1000 and now 1600 give 600 ms, and with activeCount 0 the value is
                // 0.
                sessionState.record(sessionState.activeCount > 0 ? (int) (now - sessionState.sampleStart) : 0,
                        sessionState.sampleBytes, sessionState.rate);
                // Counters and the sample window are reset so that samples gathered under the
                // previous network type are not mixed with the new one.
                sessionState.sampleStart = now;
                sessionState.sampleBytes = 0L;
                sessionState.totalBytes = 0L;
                sessionState.totalElapsed = 0L;
                SampleWindow sampleWindow = sessionState.sampleWindow;
                sampleWindow.samples.clear();
                sampleWindow.sortOrder = -1;
                sampleWindow.nextIndex = 0;
                sampleWindow.totalWeight = 0;
            }
        } else if (id == 8) {
            ((FloatingActionButton) this.payload).setTranslationY(0.0F);
            return;
        } else if (id == 9) {
            QueueItem queueItem = (QueueItem) this.payload;
            CallbackDispatcher queueDispatcher = new CallbackDispatcher(12, queueItem);
            // A cached WriteQueue is used directly on this thread; otherwise an id-5 runner on
            // WriteQueue.executor obtains the shell and enqueues the dispatcher there.
            WriteQueue cached = RootShell.cached();
            if (cached != null) {
                queueDispatcher.enqueue(cached);
            } else {
                WriteQueue.executor.execute(new TaskRunner(5, queueDispatcher));
            }
            return;
        } else if (id == 10) {
            RefCounter counter = (RefCounter) this.payload;
            // Each run lowers count by exactly one.
            counter.count = counter.count - 1;
            return;
        } else if (id == 11) {
            Animator animator = (Animator) this.payload;
            animator.start();
            return;
        } else if (id == 12) {
            LifecycleHolder lifecycleHolder = (LifecycleHolder) this.payload;
            LifecycleRegistry registry = lifecycleHolder.value;
            int depth = lifecycleHolder.depth;
            // paused is set before the level check, so depth 0 and level 0 in one run send
            // ON_PAUSE then ON_STOP in that order. With a non-zero depth, ON_STOP fires only if an
            // earlier run already set paused.
            if (depth == 0) {
                lifecycleHolder.paused = true;
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
            int level = lifecycleHolder.level;
            if (level == 0 && lifecycleHolder.paused) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                lifecycleHolder.stopped = true;
            }
            return;
        } else if (id == 13) {
            ((Presenter) this.payload).permits.release();
            return;
        } else if (id == 14) {
            ObservableFlag flag = (ObservableFlag) this.payload;
            boolean active = flag.hasActiveObservers();
            // The compareAndSet lets only the first run for a flag go on. Because active is read
            // beforehand, a first run with no active observers still sets launched and then
            // returns without launching.
            if (!flag.launched.compareAndSet(false, true)) {
                return;
            }
            if (!active) {
                return;
            }
            CoroutineScope scope = flag.owner.scope;
            if (scope == null) {
                scope = null;
            }
            Launcher.launch(scope, flag.context, 0, new LaunchBlock(flag, null, 0), 2);
            return;
        } else if (id == 15) {
            CreditsStore store = (CreditsStore) this.payload;
            ArrayList ids = store.ids;
            GroupMap groupMap = store.map;
            Iterable values = groupMap.groups.values();
            ArrayList colors = new ArrayList<>();
            // Every ColorItem whose key is in ids adds its group's color, so a group with several
            // matching items adds that color several times.
            for (ColorGroup group : (Iterable<ColorGroup>) values) {
                int index = 0;
                while (true) {
                    if (!(index < group.items.size())) {
                        break;
                    }
                    List<LauncherItem> items = group.items;
                    int nextIndex = index + 1;
                    LauncherItem item = items.get(index);
                    boolean isColor = item instanceof ColorItem;
                    if (isColor) {
                        if (ids.contains(item.getItemKey())) {
                            // For example, color 0x80FF0000 yields RGB 0xFF0000 and alpha 0x80
                            // (128); the unsigned shift keeps the alpha non-negative.
                            int color = group.color;
                            // Low 24 bits are the RGB value, the top byte is the alpha.
                            colors.add(new ColorValue(color & 0xffffff, color >>> 24));
                        }
                    }
                    index = nextIndex;
                }
            }
            Function2 updater = store.listener;
            (updater == null ? null : updater).invoke(ids, colors);
            SharedPreferences.Editor editor = store.editor;
            (editor != null ? editor : null).commit();
            ids.clear();
            return;
        } else if (id == 16) {
            ((FadeTarget) this.payload).view.animate().alpha(0.0F).setInterpolator(Interpolators.DECELERATE).setDuration(250L);
            return;
        } else if (id == 17) {
            RecyclerHolder holder = (RecyclerHolder) this.payload;
            // The adapter is detached before the child view is removed and before the coroutine
            // scope is cancelled.
            holder.recyclerView.setAdapter(null);
            holder.parent.removeView(holder.child);
            CoroutineScopeKt.cancel(holder.scope, null);
            return;
        } else if (id == 18) {
            PrefsWriter writer = (PrefsWriter) this.payload;
            // Holding the queue's lock keeps other threads that synchronize on it from changing it
            // while it is joined and written.
            synchronized (writer.queue) {
                SharedPreferences.Editor editor = writer.prefs.edit();
                String key = writer.key;
                StringBuilder sb = new StringBuilder();
                // A separator follows every entry, the last one included. For example, entries a
                // and b with separator "," give "a,b,".
                for (String pref : writer.queue) {
                    sb.append(pref);
                    sb.append(writer.separator);
                }
                editor.putString(key, sb.toString()).commit();
            }
            return;
        } else if (id == 19) {
            WriteQueue writeQueue = (WriteQueue) this.payload;
            // Drains the queue one item at a time. Each poll happens under the lock, while each
            // write runs outside it, so producers can add items during a write.
            while (true) {
                QueueItem item = null;
                writeQueue.lock.lock();
                try {
                    QueueItem polled = (QueueItem) writeQueue.items.poll();
                    if (polled != null) {
                        item = polled;
                    } else {
                        // When the queue is found empty, running is cleared and all waiters on
                        // notEmpty are signalled before this loop exits.
                        writeQueue.running = false;
                        writeQueue.notEmpty.signalAll();
                    }
                } finally {
                    writeQueue.lock.unlock();
                }
                if (item != null) {
                    try {
                        writeQueue.write(item);
                    } catch (IOException e) {
                    }
                } else {
                    return;
                }
            }
        } else if (id == 20) {
            SheetTask sheetTask = (SheetTask) this.payload;
            // pending is cleared at the start of each run.
            sheetTask.pending = false;
            SideSheetBehavior behavior = sheetTask.behavior;
            ViewDragHelper dragHelper = sheetTask.dragHelper;
            // While the drag helper is still settling, settleOpen is called again with the sheet
            // value; otherwise a behavior still in STATE_SETTLING is moved straight to that value.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                sheetTask.settleOpen(sheetTask.sheet);
            } else if (behavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                behavior.setState(sheetTask.sheet);
            }
            return;
        } else if (id == 21) {
            ((TextInputLayout) this.payload).getEditText().requestLayout();
            return;
        } else if (id == 22) {
            ((Chip) this.payload).setVisibility(View.GONE);
            return;
        } else if (id == 23) {
            VisibilityTask visibilityTask = (VisibilityTask) this.payload;
            // Hiding is skipped once the activity is destroyed. INVISIBLE keeps the view's
            // layout space.
            if (!visibilityTask.activity.isDestroyed()) {
                visibilityTask.view.setVisibility(View.INVISIBLE);
            }
            return;
        } else if (id == 24) {
            KeyedRequest request = (KeyedRequest) this.payload;
            String pendingValue = null;
            boolean hasPending;
            // Reading the mark and clearing it under the same lock means that, of two concurrent
            // runs, only one sees the pending value and saves it.
            synchronized (request.stateRef) {
                hasPending = request.stateRef.isMarked();
                if (hasPending) {
                    pendingValue = request.stateRef.getReference();
                    request.stateRef.set(pendingValue, false);
                }
            }
            if (hasPending) {
                // The save happens outside the lock, so a slow store does not block writers of
                // stateRef.
                request.store.saveString(request.key, pendingValue);
            }
            return;
        } else if (id == 25) {
            flushSnapshot();
            return;
        } else if (id == 26) {
            Cleaner cleaner = (Cleaner) this.payload;
            Cleaner.clean(cleaner);
            return;
        } else if (id == 27) {
            TaskDispatcher taskDispatcher = (TaskDispatcher) this.payload;
            taskDispatcher.invoke();
            return;
        } else if (id == 28) {
            WallpaperSearch search = (WallpaperSearch) this.payload;
            WallpaperCollectionActivity activity = search.activity;
            ArrayList items = search.items;
            // An empty item list ends the branch before the candidates are searched.
            if (items.isEmpty()) {
                return;
            }
            Iterator iterator = search.candidates.iterator();
            MatchEntry entry;
            do {
                if (!iterator.hasNext()) {
                    // If no candidate's value equals the first item, this throws a
                    // NoSuchElementException with the given message.
                    Preconditions.throwNoSuchElement("Collection contains no element matching the predicate.");
                    return;
                }
                entry = (MatchEntry) iterator.next();
            } while (!java.util.Objects.equals(CollectionsKt.first(items), entry.value));

            ListStorage storage = search.storage;
            Object key = entry.key;
            int index;
            // Keys are searched first in keys over [0, limit), then in values over [offset, tail),
            // with a hit in values mapped to a position after the keys. For example, limit 5,
            // offset 2 and valueIndex 4 give index 4 - 2 + 5 = 7.
            if (storage.values != null) {
                index = storage.indexOf(key, storage.keys, 0, storage.limit, 4);
                if (index == -1) {
                    int valueIndex = storage.indexOf(key, storage.values, storage.offset, storage.tail, 4);
                    if (valueIndex != -1) {
                        index = valueIndex - storage.offset + storage.limit;
                    } else {
                        index = -1;
                    }
                }
            } else {
                // Without a values array, only keys over [0, emptyOffset) are searched.
                index = storage.indexOf(key, storage.keys, 0, storage.emptyOffset, 4);
            }

            if (index != -1) {
                RecyclerView recyclerView = null;
                MotionLayout host = activity.motionHost;
                if (host == null) {
                    host = null;
                }

                // The motion layout is animated to its end state over 300 ms unless its progress
                // is already 1.
                if (host.getProgress() != 1.0f) {
                    host.setTransitionDuration(300);
                    host.transitionToEnd();
                }

                RecyclerView recyclerView2 = activity.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView = recyclerView2;
                }
                // A target at or past the last visible position is pushed three items further. For
                // example, last visible 20 and index 25 scroll to position 28.
                if (index >= ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                    index += 3;
                }
                recyclerView.smoothScrollToPosition(index);
            }
            return;
        } else {
            GroupHost groupHost = (GroupHost) this.payload;
            ViewGroup container = groupHost.container;
            ChildView child = null;
            // A child is taken only when the container has exactly one; with zero or several
            // children nothing is attached.
            if (container.getChildCount() == 1) {
                child = (ChildView) container.getChildAt(0);
            }
            if (child != null) {
                child.attachTo(container);
            }
            return;
        }
    }

    /**
     * Clears pendingRef first, then takes a snapshot only when sourceRef is marked, clearing that
     * mark under the holder's lock so that one run saves each marked change.
     */
    private final void flushSnapshot() {
        SnapshotHolder holder = (SnapshotHolder) this.payload;
        holder.pendingRef.set(null);
        Map snapshot = null;
        synchronized (holder) {
            if (holder.sourceRef.isMarked()) {
                SnapshotSource source = holder.sourceRef.getReference();
                synchronized (source) {
                    // The entries are copied into a new HashMap under the source's lock, so later
                    // changes to source.entries do not reach the saved map, and the unmodifiable
                    // wrapper blocks writes through it.
                    snapshot = Collections.unmodifiableMap(new HashMap(source.entries));
                }
                AtomicMarkableReference<SnapshotSource> sourceRef = holder.sourceRef;
                sourceRef.set(sourceRef.getReference(), false);
            }
        }
        if (snapshot != null) {
            KeyedRequest request = holder.request;
            // The save runs outside both locks and is skipped when sourceRef was unmarked.
            request.store.saveSnapshot(request.key, snapshot, holder.taskId);
        }
    }
}
