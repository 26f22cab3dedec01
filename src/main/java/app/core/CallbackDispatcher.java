/*
 * Routes callbacks from many single-method interfaces (value consumers, task continuations,
 * insets, activity and fragment results, SEI parsing) to whatever object an instance wraps. Each
 * instance holds an integer kind and a target set once in the constructor. Methods that switch on
 * kind cast the target to the type their branch expects; the others cast it to one fixed type. A
 * dispatcher is only usable through a method whose cast matches its target, so kind and target
 * have to be paired correctly at construction or the cast throws ClassCastException. No shared
 * state exists beyond the two final fields; all other state lives in the targets.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ThemeController;
import dralalio.launcher.theming.editor.ThemeEditorActivity;
import dralalio.launcher.ui.LauncherUi;
import dralalio.launcher.ui.NavHostInsetsUpdate;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CallbackDispatcher implements ValueConsumer, FragmentResultListener, ValueCombiner, TaskRegistrar, ActionCompleter, ActionDispatcherCallback, RatePromptShower, Consumer, ReleaseLatch, OnApplyWindowInsetsListener, ActivityResultCallback {

    /**
     * Object every method casts and acts on; its real type must match the branch that kind
     * selects, or the interface method being called.
     */
    public final Object target;
    /**
     * Branch selector read by consumeValue, accept, handle, showRatePrompt and
     * onApplyWindowInsets; a value with no case of its own falls to the default branch of
     * whichever method is called.
     */
    public final int kind;

    /**
     * Both fields are final, so one instance serves one kind and target for its whole life.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void consumeValue(Object value) {
        // Only case 21 reads value; the other branches ignore it.
        switch (this.kind) {
            case 6:
                ((Function0) this.target).invoke();
                return;
            case 10:
                // A refresh happens only while the section is enabled; otherwise the call does
                // nothing.
                MediaSectionState environment = (MediaSectionState) this.target;
                if (environment.enabled) {
                    environment.refresh();
                    return;
                }
                return;
            case 17:
                LauncherState state = (LauncherState) this.target;
                MutableStateFlow updater = state.visibilityUpdater;
                boolean onHomeScreen = state.navigation.getCurrentScreen() == Screen.HOME;
                // Visible only when unlocked and not both open and on the home screen; for example
                // open on HOME gives false, while open on another screen gives true if not locked.
                Boolean visible = (!state.isOpen() || !onHomeScreen) && !state.locked ? Boolean.TRUE : Boolean.FALSE;
                updater.setValue(visible);
                return;
            case 18:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                SettingsCompanion companion = SettingsActivity.Companion;
                // The incoming value is ignored; the activity just reapplies its orientation.
                settingsActivity.applyOrientation();
                return;
            case 21:
                TermsState termsState = (TermsState) this.target;
                // An unknown code gives null, which falls back to the default version, so
                // acceptedVersion is never left null here.
                TermsVersion version = TermsVersion.fromCode((Integer) value);
                if (version == null) {
                    version = TermsState.DEFAULT_VERSION;
                }
                termsState.acceptedVersion = version;
                ArrayList listeners = termsState.listenerRegistry.listeners;
                // Every registered listener gets a terms-migration prompt carrying its own
                // requirement, in list order.
                for (Object next : listeners) {
                    RequirementListener listener = (RequirementListener) next;
                    listener.promptManager.dispatch(PromptType.TERMS_MIGRATION, listener.requirement);
                }
                return;
            default:
                ((ThemeController) this.target).onThemeChanged();
                return;
        }
    }

    /**
     * Adds the target item to the queue under its lock and schedules a runner only if none is
     * marked running, so items offered while one is running are not given a second runner by this
     * method.
     */
    public void enqueue(WriteQueue queue) {
        QueueItem item = (QueueItem) this.target;
        ReentrantLock reentrantLock = queue.lock;
        reentrantLock.lock();
        try {
            queue.items.offer(item);
            if (!queue.running) {
                // Set before execute and while the lock is held, so a concurrent enqueue sees
                // running as true and does not schedule again.
                queue.running = true;
                WriteQueue.executor.execute(new TaskRunner(19, queue));
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        Activity activity = (ThemeEditorActivity) this.target;
        // OK or canceled, chosen by whether a wallpaper was applied.
        activity.setResult(result.getBoolean("hasAppliedWallpaper") ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        // Finishes the editor in both cases; a bundle without the key reads as false and so gives
        // RESULT_CANCELED.
        activity.finish();
    }

    @Override
    public Task combine(Object obj) {
        LoadRequest request = (LoadRequest) this.target;
        DualLoader loader = request.loader;
        // Both loads start before waiting, so they can run concurrently.
        Task primaryTask = loader.primary.load();
        Task secondaryTask = loader.secondary.load();
        // The continuation runs on the loader's executor once both tasks finish, whether they
        // succeeded or failed, and gets both tasks to read their results.
        return Tasks.whenAll(java.util.Arrays.asList(primaryTask, secondaryTask)).continueWithTask(loader.executor, new TaskContinuation(loader, primaryTask, secondaryTask, 6));
    }

    @Override
    public void register(ComponentProvider provider) {
        UpdateListener listener = (UpdateListener) this.target;
        UpdateRegistry registry = ((ConfigComponent) provider.get()).getConfig().updateRegistry;
        // The listener is added before the load starts, so it is already registered when the
        // completion callback runs on the registry executor.
        registry.listeners.add(listener);
        Task task = registry.source.load();
        Executor executor = registry.executor;
        task.addOnCompleteListener(executor, new TaskContinuation(registry, task, listener, 10));
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

    @Override
    public void accept(Object value) {
        // Kind 19 turns subtitle cues into samples; every other kind forwards the value unchanged
        // to a Consumer target.
        switch (this.kind) {
            case 19:
                SubtitleSampleWriter writer = (SubtitleSampleWriter) this.target;
                CuesWithTiming cues = (CuesWithTiming) value;
                // The cue list is encoded into bytes together with its duration and stamped with
                // its start time.
                SubtitleSample sample = new SubtitleSample(cues.startTimeUs, new CueEncoder().encode(cues.cues, cues.durationUs));
                writer.samples.add(sample);
                long seekTimeUs = writer.seekTimeUs;
                // TIME_UNSET means no seek time is set. Every sample is kept in the list, but it
                // is written only when no seek is pending or the cue ends at or after the seek
                // time.
                if (seekTimeUs == C.TIME_UNSET || cues.endTimeUs >= seekTimeUs) {
                    // For example, with a seek time of 5,000,000 us, a cue ending at 4,000,000 us
                    // is stored but not written, and one ending at 6,000,000 us is written.
                    writer.writeSample(sample);
                    return;
                }
                return;
            default:
                ((Consumer) this.target).accept(value);
                return;
        }
    }

    @Override
    public Object resetLogEventState() {
        EventStore store = ((EventStoreHolder) this.target).store;
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            // Records the clock's current time as the last metrics upload.
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void handle(Object value) {
        // Every kind, including the default, passes value to the target as a Function1, so
        // behaviour is the same whichever kind is set.
        switch (this.kind) {
            case 2: {
                Function1 callback = (Function1) this.target;
                callback.invoke(value);
                return;
            }
            case 3: {
                Function1 callback = (Function1) this.target;
                callback.invoke(value);
                return;
            }
            case 4: {
                Function1 callback = (Function1) this.target;
                callback.invoke(value);
                return;
            }
            case 5: {
                Function1 callback = (Function1) this.target;
                callback.invoke(value);
                return;
            }
            default:
                ((Function1) this.target).invoke(value);
                return;
        }
    }

    @Override
    public Object releaseLatch(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        countDownLatch.countDown();
        return null;
    }

    @Override
    public void showRatePrompt(Task task) {
        // Kind 13 tries to show the review flow; any other kind dispatches the target as an
        // Intent.
        switch (this.kind) {
            case 13:
                RatePromptManager manager = (RatePromptManager) this.target;
                // Nothing happens unless the review-info task succeeded and some activity is
                // current.
                if (task.isSuccessful()) {
                    ActivityRegistry tracker = ActivityRegistry.instance;
                    Activity activity = tracker.getCurrentActivity();
                    if (activity != null) {
                        ReviewFlowLauncher launcher = (ReviewFlowLauncher) manager.reviewLauncher.getValue();
                        ReviewInfoBase promptInfo = (ReviewInfoBase) task.getResult();
                        launcher.getClass();
                        ReviewInfo reviewInfo = (ReviewInfo) promptInfo;
                        // A no-op review info starts no activity, but the timestamp and analytics
                        // event below are still written.
                        if (reviewInfo.isNoOp) {
                            Tasks.forResult(null);
                        } else {
                            // The wrapper activity receives the confirmation intent, the current
                            // system UI visibility and a receiver that completes the task source
                            // with the flow's result.
                            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                            intent.putExtra("confirmation_intent", reviewInfo.pendingIntent);
                            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                            TaskCompletionSource completionSource = new TaskCompletionSource();
                            intent.putExtra("result_receiver", new ReviewResultReceiver(launcher.handler, completionSource));
                            activity.startActivity(intent);
                        }
                        // Stores the time the prompt was requested, not the time the user finished
                        // it.
                        long currentTimeMillis = System.currentTimeMillis();
                        SharedPreferences.Editor editor = manager.preferences.edit();
                        editor.putLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", currentTimeMillis);
                        editor.apply();
                        Analytics.track(PrefsHolder.Companion, "rate_prompt_requested");
                        return;
                    }
                    return;
                }
                return;
            default:
                IntentDispatcher.dispatch((Intent) this.target);
                return;
        }
    }

    /**
     * Walks every SEI message in the buffer and writes closed-caption data from matching
     * registered user data payloads to each output at the given time.
     */
    public void parseSeiMessages(long timeUs, ParsableByteArray buffer) {
        TrackOutput[] outputs = ((SeiReader) this.target).outputs;
        // Stops with one byte or fewer left, so a single trailing byte is never read as a message
        // header.
        while (buffer.bytesLeft() > 1) {
            // Payload type and size are each a run of 0xFF bytes plus a final byte
            int payloadType = 0;
            int typeByte;
            do {
                if (buffer.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = buffer.readUnsignedByte();
                // For example, type bytes 0xFF, 0x05 give 255 + 5 = 260; running out of bytes
                // mid-field makes the field -1.
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            do {
                if (buffer.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = buffer.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            // Worked out before any payload field is read, so bytes inside the payload that are
            // not read are still skipped past correctly.
            int nextPayloadPosition = buffer.getPosition() + payloadSize;
            if (payloadSize == -1 || payloadSize > buffer.bytesLeft()) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                // A missing or too-large size discards the rest of the unit instead of reading
                // past it.
                nextPayloadPosition = buffer.limit();
            } else if (payloadType == 4 && payloadSize >= 8) {
                // Registered user data: only closed caption payloads are written to the outputs
                int countryCode = buffer.readUnsignedByte();
                int providerCode = buffer.readUnsignedShort();
                int userIdentifier = 0;
                if (providerCode == 49) {
                    userIdentifier = buffer.readInt();
                }
                int userDataTypeCode = buffer.readUnsignedByte();
                if (providerCode == 47) {
                    buffer.skipBytes(1);
                }
                // The payload is used only when country, provider and type code all match the
                // values checked here; provider 49 must also carry the expected user identifier.
                boolean validUserData = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                if (providerCode == 49) {
                    validUserData &= userIdentifier == 1195456820;
                }
                if (validUserData) {
                    int ccFlags = buffer.readUnsignedByte();
                    // Bit 0x40 gates the data; the low five bits count triplets, so ccFlags 0x43
                    // gives 3 * 3 = 9 bytes.
                    if ((ccFlags & 64) != 0) {
                        buffer.skipBytes(1);
                        int ccDataSize = (ccFlags & 31) * 3;
                        int position = buffer.getPosition();
                        for (TrackOutput output : outputs) {
                            // Rewound for each output so that every output receives the same
                            // bytes.
                            buffer.setPosition(position);
                            output.sampleData(buffer, ccDataSize, 0);
                            // Writing caption metadata requires a real timestamp; an unset time
                            // fails this assertion.
                            Assertions.checkState(timeUs != C.TIME_UNSET);
                            // Flag 1 marks each sample as a key frame, sized to the caption data
                            // just written.
                            output.sampleMetadata(timeUs, 1, ccDataSize, 0, null);
                        }
                    }
                }
            }
            buffer.setPosition(nextPayloadPosition);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Guideline guideline = null;
        switch (this.kind) {
            case 7:
                LauncherUi ui = (LauncherUi) this.target;
                boolean wasStatusBarsVisible = ui.statusBarsVisible;
                boolean wasNavigationBarsVisible = ui.navigationBarsVisible;
                ui.statusBarsVisible = windowInsets.isVisible(1);
                boolean navigationBarsVisible = ui.navigationBarsVisible = windowInsets.isVisible(2);
                boolean statusBarsVisible = ui.statusBarsVisible;
                // Work is done only when status or navigation bar visibility changed since the
                // last call.
                if (!(statusBarsVisible == wasStatusBarsVisible && wasNavigationBarsVisible == navigationBarsVisible)) {
                    // In mode 1 the orientation is reapplied only when status bars are hidden; in
                    // other modes a visible status bar restarts the bars job and a hidden one
                    // cancels it.
                    if (ui.mode == 1) {
                        if (!statusBarsVisible) {
                            ui.applyOrientation();
                        }
                    } else if (statusBarsVisible) {
                        Job runningJob = ui.barsJob;
                        if (runningJob != null) {
                            // The old job is cancelled first so that at most one job started here
                            // is alive at a time.
                            runningJob.cancel(null);
                        }
                        ui.barsJob = Launcher.launch(LifecycleOwnerKt.getLifecycleScope(ui.activity), null, 0, new CoroutineTask(ui, null, 13), 3);
                    } else {
                        Job aliveJob = ui.barsJob;
                        if (aliveJob != null) {
                            aliveJob.cancel(null);
                        }
                    }
                    if (!ui.skipBarAnimation) {
                        View currentView = ui.rootView;
                        if (currentView != null) {
                            // Over 800 ms the root slides to y 0 when status bars show, or up by
                            // its own height when they hide.
                            ViewPropertyAnimator animator = currentView.animate().setDuration(800);
                            if (ui.statusBarsVisible) {
                                animator.setInterpolator(Interpolators.show).y(0.0f);
                            } else {
                                animator.setInterpolator(Interpolators.hide).y((float) (-currentView.getHeight()));
                            }
                        }
                    }
                    // Posting defers the nav host update until the view's message queue runs it,
                    // after the current callback returns.
                    ui.navHost.post(new NavHostInsetsUpdate(ui));
                }
                // Insets are returned unchanged, so views further down still receive them.
                return windowInsets;
            case 11:
                NoThemesActivity noThemesActivity = (NoThemesActivity) this.target;
                NoThemesCompanion noThemesCompanion = NoThemesActivity.Companion;
                // The top guideline follows the top inset and the bottom guideline follows the
                // bottom inset.
                Insets noThemesInsets = windowInsets.getInsets(519);
                Guideline guideline2 = noThemesActivity.topGuideline;
                if (guideline2 == null) {
                    guideline2 = null;
                }
                guideline2.setGuidelineBegin(noThemesInsets.top);
                Guideline guideline3 = noThemesActivity.bottomGuideline;
                if (guideline3 != null) {
                    guideline = guideline3;
                }
                guideline.setGuidelineEnd(noThemesInsets.bottom);
                return windowInsets;
            default:
                ThemesActivity themesActivity = (ThemesActivity) this.target;
                ThemesCompanion themesCompanion = ThemesActivity.Companion;
                // Same layout rule as the no-themes screen: the top guideline follows the top
                // inset and the bottom guideline the bottom inset.
                Insets themesInsets = windowInsets.getInsets(519);
                Guideline guideline4 = themesActivity.topGuideline;
                if (guideline4 == null) {
                    guideline4 = null;
                }
                guideline4.setGuidelineBegin(themesInsets.top);
                Guideline guideline5 = themesActivity.bottomGuideline;
                if (guideline5 != null) {
                    guideline = guideline5;
                }
                guideline.setGuidelineEnd(themesInsets.bottom);
                return windowInsets;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ResultWatcher watcher = (ResultWatcher) this.target;
        // Only RESULT_OK triggers the callback; a canceled or other result, or a null callback,
        // does nothing.
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            Function0 callback = watcher.successCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
