/*
 * Runs one of many unrelated deferred actions, chosen by an integer selector and applied to two
 * captured arguments, so each can be handed around as a Kotlin Function0. The constructor only
 * stores the selector and arguments; invoke switches on the selector, casts both arguments to the
 * types that case expects and runs it. The cases include mapping app categories to packages,
 * detaching listeners from shared trackers, cancelling work and rescheduling, building
 * serialization descriptors, merging HTTP/2 peer settings, loading icons, indexing alternative
 * JSON names and several UI callbacks. Case 8 builds a case-9 instance and queues it, so the
 * settings merge always happens before that listener notification. Some cases touch static state
 * (SharedNetworkMonitor) or objects reached through the arguments, so those cases rely on the
 * locks they take.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.util.exception.ServerConnectionException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.internal.JsonException;

// Deferred actions selected by index; each case works on its two captured arguments.
public final class StatefulTask implements Function0<Object> {
    /**
     * Selects the case in invoke; 0 to 24 each pick a named case, and every other value, negatives
     * included, falls through to the default case.
     */
    public final int taskId;
    /**
     * Case-dependent first argument whose expected type is fixed by taskId, for example
     * AppCategoryResolver for 0 and Http2Session for 7 and 9.
     */
    public final Object firstArg;
    /**
     * Second argument, cast according to taskId; in cases 17, 21 and 22 it is passed straight into
     * a method of the first argument.
     */
    public final Object secondArg;

    /**
     * Nothing is checked here, so a wrong pairing of selector and arguments only shows up when
     * invoke runs.
     */
    public StatefulTask(int taskId, Object firstArg, Object secondArg) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Runs the case selected by taskId. The arguments are cast without checks, so a mismatched
     * index throws ClassCastException. Effect-only cases return Unit.INSTANCE, and any index
     * above 24 goes to the default case.
     */
    @Override
    public final Object invoke() {
        // Loop counter reused by cases 0, 5, 8 and 19; only one case runs per call, so each starts
        // it from zero.
        int i = 0;
        // Set in case 8 only when the initial window size changed and streams are open; left null
        // otherwise, which skips the per-stream adjustment.
        DataStream[] openStreams = null;
        // Stays null in case 10 when getIcon throws one of the caught exceptions, and in case 14
        // when there is no match.
        Object result = null;
        switch (this.taskId) {
            case 0: {
                // Maps each app-category flag to the packages that handle it
                AppCategoryResolver resolver = (AppCategoryResolver) this.firstArg;
                // The context is used only to read the icon-pack launcher action array below.
                Context context = (Context) this.secondArg;
                // Insertion order is kept, so categories appear in the order added; each
                // putPackages call takes this map, a single-bit flag and the resolved package
                // list.
                LinkedHashMap packagesByCategory = new LinkedHashMap();
                // The web-link flag comes from resolving a VIEW intent with an http URI rather
                // than a category, so any app that opens web links is counted.
                AppCategoryResolver.putPackages(packagesByCategory, 64L, resolver.resolvePackages(new Intent("android.intent.action.VIEW").setData(Uri.parse("http://example.org/"))));
                AppCategoryResolver.putPackages(packagesByCategory, 512L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_GALLERY")));
                AppCategoryResolver.putPackages(packagesByCategory, 256L, resolver.resolvePackages(new Intent("android.media.action.IMAGE_CAPTURE")));
                AppCategoryResolver.putPackages(packagesByCategory, 4096L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_MESSAGING")));
                AppCategoryResolver.putPackages(packagesByCategory, 32768L, resolver.resolvePackages(new Intent("android.intent.action.SHOW_ALARMS")));
                AppCategoryResolver.putPackages(packagesByCategory, 8192L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_EMAIL")));
                AppCategoryResolver.putPackages(packagesByCategory, 1024L, resolver.resolvePackages(new Intent("android.intent.action.DIAL")));
                AppCategoryResolver.putPackages(packagesByCategory, 16384L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_CALENDAR")));
                AppCategoryResolver.putPackages(packagesByCategory, 16L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_MUSIC")));
                AppCategoryResolver.putPackages(packagesByCategory, 524288L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_MAPS")));
                AppCategoryResolver.putPackages(packagesByCategory, 2097152L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_MARKET")));
                AppCategoryResolver.putPackages(packagesByCategory, 2048L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_CONTACTS")));
                AppCategoryResolver.putPackages(packagesByCategory, 1048576L, resolver.resolvePackages(new Intent("com.google.android.gms.actions.CREATE_NOTE")));
                AppCategoryResolver.putPackages(packagesByCategory, 262144L, resolver.resolvePackages(new Intent("android.intent.action.SET_WALLPAPER")));
                // Each string in the resource array is an intent action; the packages resolved for
                // all of them are gathered under one flag.
                Iterable launcherActions = Arrays.asList(context.getResources().getStringArray(R.array.icon_pack_launchers));
                ArrayList intents = new ArrayList(CollectionsKt.collectionSizeOrDefault(launcherActions, 10));
                for (Object next : launcherActions) {
                    Intent intent = new Intent((String) next);
                    intents.add(intent);
                }
                // Packages are appended per action, so one that answers several actions appears
                // more than once in this list.
                List launcherPackages = new ArrayList();
                int size = intents.size();
                while (i < size) {
                    Object element = intents.get(i);
                    i++;
                    CollectionsKt.addAll(launcherPackages, resolver.resolvePackages((Intent) element));
                }
                AppCategoryResolver.putPackages(packagesByCategory, 131072L, launcherPackages);
                // Input methods are services rather than activities, so they are found with
                // queryServices and read from serviceInfo.
                Intent inputMethodIntent = new Intent(new Intent("android.view.InputMethod"));
                Iterable<ResolveInfo> inputMethodServices = PackageQueries.queryServices(resolver.packageManager, inputMethodIntent);
                List inputMethodPackages = new ArrayList();
                for (ResolveInfo resolveInfo : inputMethodServices) {
                    String packageName;
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    if (serviceInfo != null) {
                        packageName = serviceInfo.packageName;
                    } else {
                        packageName = null;
                    }
                    // Entries with no serviceInfo, or with a null package name, are skipped
                    // instead of adding null.
                    if (packageName != null) {
                        inputMethodPackages.add(packageName);
                    }
                }
                AppCategoryResolver.putPackages(packagesByCategory, 8388608L, inputMethodPackages);
                // Kept in a variable because the home-app lookup below subtracts this set.
                List settingsPackages = resolver.resolvePackages(new Intent("android.settings.SETTINGS"));
                AppCategoryResolver.putPackages(packagesByCategory, 4194304L, settingsPackages);
                // Home apps, excluding those that are also settings apps
                AppCategoryResolver.putPackages(packagesByCategory, 65536L, CollectionsKt.minus(resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.HOME")), CollectionsKt.toSet(settingsPackages)));
                // The result maps each flag to its package list, in the order the flags were added
                // above.
                return packagesByCategory;
            }
            case 1: {
                ConstraintController controller = (ConstraintController) this.firstArg;
                ConstraintListener listener = (ConstraintListener) this.secondArg;
                StateTracker tracker = controller.tracker;
                // The removal and the emptiness check share the tracker lock, so no listener can
                // be added between them.
                synchronized (tracker.lock) {
                    // Tracking stops only when this listener was actually present and was the last
                    // one; removing an absent listener changes nothing.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                WorkManagerCore workManager = (WorkManagerCore) this.firstArg;
                UUID id = (UUID) this.secondArg;
                WorkDatabase workDatabase = workManager.workDatabase;
                // The id-specific action runs inside a single database transaction; scheduling
                // runs afterwards, outside it, against the committed rows.
                IndexedAction action = new IndexedAction(8, workManager, id);
                workDatabase.runInTransaction(new TaskDispatcher(8, action));
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
                return Unit.INSTANCE;
            }
            case 3: {
                String name = (String) this.firstArg;
                WorkManagerCore workManager = (WorkManagerCore) this.secondArg;
                WorkDatabase workDatabase = workManager.workDatabase;
                // Same pattern as case 2, but the work is selected by name instead of by UUID.
                WorkCancellation cancellation = new WorkCancellation(workDatabase, name, workManager, 1);
                workDatabase.runInTransaction(new TaskDispatcher(8, cancellation));
                Schedulers.schedule(workManager.configuration, workDatabase, workManager.schedulers);
                return Unit.INSTANCE;
            }
            case 4: {
                EntryOwner owner = (EntryOwner) this.firstArg;
                EntryData data = (EntryData) this.secondArg;
                // Wraps the owner and data in an immutable one-element list.
                return Collections.singletonList(new OwnedEntry(owner, data));
            }
            case 5: {
                SerializerHolder serializer = (SerializerHolder) this.firstArg;
                String serialName = (String) this.secondArg;
                // A descriptor already held in auxData is reused; otherwise a new one is built,
                // and it is not stored back, so each such call builds afresh.
                PluginGeneratedSerialDescriptor descriptor = (EnumTypeDescriptor) serializer.auxData;
                if (descriptor == null) {
                    // Sized to the number of constants; each constant is then added under its
                    // Enum.name() with isOptional false, e.g. three constants give three required
                    // elements.
                    descriptor = new EnumTypeDescriptor(serialName, ((Enum[]) serializer.entries).length);
                    Enum[] constants = (Enum[]) serializer.entries;
                    int length = constants.length;
                    while (i < length) {
                        descriptor.addElement(constants[i].name(), false);
                        i++;
                    }
                }
                return descriptor;
            }
            case 6: {
                // Detaches the observer through the host's registry; the host must be an
                // ObserverHostImpl or the cast fails.
                ObserverHost host = (ObserverHost) this.firstArg;
                RegisteredObserver observer = (RegisteredObserver) this.secondArg;
                ((ObserverHostImpl) host).registry.unregister(observer);
                return Unit.INSTANCE;
            }
            case 7: {
                Http2Session session = (Http2Session) this.firstArg;
                DataStream stream = (DataStream) this.secondArg;
                try {
                    // An IOException from the listener is logged and the stream closed; a failure
                    // while closing is swallowed, so the task still returns Unit.
                    session.listener.onStream(stream);
                } catch (IOException e) {
                    // Listener failed: log it and close the stream with error code 2
                    RuntimePlatform.instance.log(4);
                    try {
                        stream.close(2, e);
                    } catch (IOException closeFailure) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                FrameReaderTask reader = (FrameReaderTask) this.firstArg;
                ConnectionSettings settings = (ConnectionSettings) this.secondArg;
                // Holds the merged settings so the queued case-9 task reads the same object that
                // was stored in the session.
                ValueRef mergedRef = new ValueRef();
                Http2Session session = reader.connection;
                long windowSizeDelta;
                // The writer lock is taken before the session lock and held until the
                // acknowledgement has been written, so the settings update and its ack happen
                // under one writer lock.
                synchronized (session.writer) {
                    synchronized (session) {
                        ConnectionSettings previous = session.peerSettings;
                        ConnectionSettings merged = new ConnectionSettings();
                        // Merging starts from the previous peer settings, then overlays every slot
                        // the new frame marks in setFlags; e.g. previous sets slots 4 and 7, new
                        // sets 7, so merged takes 4 from previous and 7 from the new frame.
                        for (int slot = 0; slot < 10; slot++) {
                            if ((previous.setFlags & (1 << slot)) != 0) {
                                merged.put(slot, previous.values[slot]);
                            }
                        }
                        for (int slot = 0; slot < 10; slot++) {
                            if ((settings.setFlags & (1 << slot)) != 0) {
                                merged.put(slot, settings.values[slot]);
                            }
                        }
                        mergedRef.value = merged;
                        // Change of the initial window size, applied to every open stream
                        windowSizeDelta = ((long) ((ConnectionSettings) mergedRef.value).initialWindowSize()) - ((long) previous.initialWindowSize());
                        // Streams are copied only when the delta is nonzero and streams exist;
                        // e.g. an initial window raised from 65535 to 131070 gives a delta of
                        // 65535 for each stream.
                        if (!(windowSizeDelta == 0 || session.streams.isEmpty())) {
                            openStreams = session.streams.values().toArray(new DataStream[0]);
                        }
                        session.peerSettings = (ConnectionSettings) mergedRef.value;
                        // The listener is called from its own queue through a case-9 task named
                        // after the connection, not inline while both locks are held.
                        QueueTasks.execute(session.listenerQueue, session.connectionName + " onSettings", new StatefulTask(9, session, mergedRef));
                    }
                    try {
                        // If writing the acknowledgement throws, the whole session is closed with
                        // codes 2 and 2 and the exception.
                        session.writer.applyAndAckSettings((ConnectionSettings) mergedRef.value);
                    } catch (IOException e) {
                        session.close(2, 2, e);
                    }
                }
                // Each stream's limit is adjusted under that stream's own monitor, after the
                // session lock is released. A negative windowSizeDelta shrinks the limit.
                if (openStreams != null) {
                    int streamCount = openStreams.length;
                    while (i < streamCount) {
                        DataStream openStream = openStreams[i];
                        synchronized (openStream) {
                            // The delta is added even when negative, so a limit of 1000 with a
                            // delta of -1500 becomes -500.
                            openStream.writeBytesMaximum += windowSizeDelta;
                            if (windowSizeDelta > 0) {
                                // Only growth wakes threads waiting on this stream's monitor,
                                // because a shrink gives them no new room.
                                openStream.notifyAll();
                            }
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Http2Session session = (Http2Session) this.firstArg;
                ValueRef settingsRef = (ValueRef) this.secondArg;
                // Reads the settings that case 8 stored in the ValueRef before queuing this task.
                session.listener.onSettings((ConnectionSettings) settingsRef.value);
                return Unit.INSTANCE;
            }
            case 10: {
                LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) this.firstArg;
                int density = ((IconRequest) this.secondArg).density;
                try {
                    // Density comes from the IconRequest; missing resources, bad indices or a
                    // permission failure leave result null, so callers must accept a null icon.
                    result = launcherActivityInfo.getIcon(density);
                } catch (Resources.NotFoundException ignored) {
                } catch (IndexOutOfBoundsException ignored) {
                } catch (SecurityException ignored) {
                }
                return result;
            }
            case 11: {
                // Maps every alternative JSON name to the index of its element
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.firstArg;
                Json json = (Json) this.secondArg;
                // Maps every alternative name to its element index so that duplicates can be
                // detected while building.
                Map indexByName = new LinkedHashMap();
                JsonConfiguration configuration = json.getConfiguration();
                JsonNamingSupport.namingStrategyFor(json, serialDescriptor);
                int elementsCount = serialDescriptor.getElementsCount();
                for (int elementIndex = 0; elementIndex < elementsCount; elementIndex++) {
                    // Only AlternativeJsonNames annotations are collected; singleOrNull then gives
                    // null for none or for more than one, and such an element adds no names.
                    Iterable annotations = serialDescriptor.getElementAnnotations(elementIndex);
                    ArrayList nameAnnotations = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof AlternativeJsonNames) {
                            nameAnnotations.add(annotation);
                        }
                    }
                    AlternativeJsonNames alternativeNames = (AlternativeJsonNames) CollectionsKt.singleOrNull(nameAnnotations);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String name : names) {
                                String kindLabel;
                                // The label only shapes the error message: "enum value" for enum
                                // descriptors, "property" for all others.
                                if (Intrinsics.areEqual(serialDescriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                                    kindLabel = "enum value";
                                } else {
                                    kindLabel = "property";
                                }
                                // A name already mapped throws, whether it came from an earlier
                                // element or the same one; e.g. elements 0 and 2 both listing "id"
                                // fail at element 2, and the message names element 0 from the
                                // stored index.
                                if (indexByName.containsKey(name)) {
                                    throw new JsonException("The suggested name '" + name + "' for " + kindLabel + " "
                                            + serialDescriptor.getElementName(elementIndex) + " is already one of the names for " + kindLabel
                                            + " "
                                            + serialDescriptor.getElementName(((Number) MapsKt.getValue(indexByName, name)).intValue())
                                            + " in " + serialDescriptor);
                                }
                                indexByName.put(name, elementIndex);
                            }
                        }
                    }
                }
                // An empty result returns the shared EMPTY map instead of the newly built
                // LinkedHashMap.
                return indexByName.isEmpty() ? EmptyMaps.EMPTY : indexByName;
            }
            case 12: {
                DigitSpan span = (DigitSpan) this.firstArg;
                DigitRequirement requirement = (DigitRequirement) this.secondArg;
                // Builds an error message only, e.g. a count of 3 gives "Only found 3 digits in a
                // row, but need to parse " followed by required().
                return "Only found " + span.count + " digits in a row, but need to parse " + requirement.required();
            }
            case 13: {
                String serialName = (String) this.firstArg;
                SerializerHolder serializer = (SerializerHolder) this.secondArg;
                // Kind is OBJECT with no type parameters, so a non-blank name passes both checks
                // and reaches the builder path.
                StructureKindType kind = StructureKindType.OBJECT;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                if (!TextChecks.isBlank(serialName)) {
                    if (kind != StructureKindType.CLASS) {
                        DescriptorBuilder builder = new DescriptorBuilder(serialName);
                        builder.annotations = (List) serializer.auxData;
                        // Annotations come from auxData, and the element count is read from the
                        // builder's elementNames list.
                        result = new BuiltDescriptor(serialName, kind, builder.elementNames.size(), ArraysKt.toList(typeParameters), builder);
                    } else {
                        Preconditions.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    Preconditions.illegalArgument("Blank serial names are prohibited");
                }
                return result;
            }
            case 14: {
                CompiledRegex regex = (CompiledRegex) this.firstArg;
                CharSequence charSequence = (CharSequence) this.secondArg;
                Matcher matcher = regex.pattern.matcher(charSequence);
                // find(0) looks for the first match anywhere from the start of the input; with no
                // match the case returns null.
                if (matcher.find(0)) {
                    result = new RegexMatch(matcher, charSequence);
                } else {
                    result = null;
                }
                return result;
            }
            case 15: {
                FloatingActionButton floatingActionButton = (FloatingActionButton) this.firstArg;
                FabStyler styler = (FabStyler) this.secondArg;
                // The icon is set first, then the theme is taken from the styler's theme source
                // and applied to the same button.
                floatingActionButton.setImageDrawable(styler.icon);
                styler.applyTheme(floatingActionButton, ((dralalio.launcher.theming.ThemeController) styler.themeSource).activeTheme());
                return Unit.INSTANCE;
            }
            case 16: {
                String serialName = (String) this.firstArg;
                SealedSerializer sealedSerializer = (SealedSerializer) this.secondArg;
                // Builds a sealed polymorphic descriptor with no type parameters; its elements
                // come from the DescriptorInitializer wrapping the sealed serializer.
                return SerialDescriptorsKt.buildSerialDescriptor(serialName, PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], new DescriptorInitializer(sealedSerializer, 0));
            }
            case 17:
                ((Action) this.firstArg).invoke((ActionTarget) this.secondArg);
                return Unit.INSTANCE;
            case 18: {
                CreditsHost host = (CreditsHost) this.firstArg;
                CreditsStore store = (CreditsStore) this.secondArg;
                // Detaches the store from the host's listener collection; nothing else changes.
                host.listeners.remove(store);
                return Unit.INSTANCE;
            }
            case 19: {
                List positions = (List) this.firstArg;
                TextEntry markedText = (TextEntry) this.secondArg;
                // Positions are computed only when none were supplied; a supplied list is returned
                // as it is.
                if (positions == null) {
                    // Positions of the U+0017 markers, counted as if earlier markers were removed
                    String text = markedText.text;
                    ArrayList markerPositions = new ArrayList();
                    positions = markerPositions;
                    int removed = 0;
                    while (i < text.length()) {
                        int codePoint = Character.codePointAt(text, i);
                        if (codePoint == 23) {
                            markerPositions.add(Integer.valueOf(i - removed));
                            removed++;
                        }
                        // Advancing by charCount steps over surrogate pairs whole, while indices
                        // still count UTF-16 chars as String does.
                        i += Character.charCount(codePoint);
                    }
                }
                return positions;
            }
            case 20: {
                PairActionDispatcher pairDispatcher = (PairActionDispatcher) this.firstArg;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.secondArg;
                // The request map is shared by all requesters; removal and the empty check happen
                // under its lock so the callback is unregistered exactly when the last request
                // goes.
                synchronized (SharedNetworkMonitor.lock) {
                    Map map = SharedNetworkMonitor.requests;
                    map.remove(pairDispatcher);
                    if (map.isEmpty()) {
                        LogUtil.get();
                        connectivityManager.unregisterNetworkCallback(SharedNetworkMonitor.networkCallback);
                        // The cached network and capabilities are cleared and registered reset, so
                        // the next registration starts from nothing.
                        SharedNetworkMonitor.lastNetwork = null;
                        SharedNetworkMonitor.lastCapabilities = null;
                        SharedNetworkMonitor.registered = false;
                    }
                }
                return Unit.INSTANCE;
            }
            // Detaches the change listener from the given preferences.
            case 21:
                ((SharedPreferences) this.firstArg).unregisterOnSharedPreferenceChangeListener((PrefsListener) this.secondArg);
                return Unit.INSTANCE;
            case 22:
                // Runs the operation against the database and returns its result unchanged.
                return ((DatabaseOperation) this.firstArg).runOn((WorkDatabase) this.secondArg);
            case 23: {
                View view = (View) this.firstArg;
                ViewTarget target = (ViewTarget) this.secondArg;
                // Posts a DispatchedTask built with selector 10 on the view and the target, to run
                // after 250 ms.
                view.postDelayed(new DispatchedTask(10, view, target), 250L);
                return Unit.INSTANCE;
            }
            case 24: {
                WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity) this.firstArg;
                ServerConnectionException serverConnectionException = (ServerConnectionException) this.secondArg;
                int requestCode = WallpaperCollectionActivity.REQUEST_CODE;
                // The error is shown through the presenter from getValue before a coroutine is
                // launched in the activity's lifecycle scope.
                ErrorPresenter.showError(wallpaperCollectionActivity.errorPresenter.getValue(), serverConnectionException);
                Launcher.launch(LifecycleOwnerKt.getLifecycleScope(wallpaperCollectionActivity), null, 0, new ActivityCoroutineBlock(wallpaperCollectionActivity, null, 2), 3);
                return Unit.INSTANCE;
            }
            default: {
                // Reached by every selector not matched above; forwards the event to the
                // listener's target.
                ExternalHelpPageListener helpListener = (ExternalHelpPageListener) this.firstArg;
                HelpPageEvent event = (HelpPageEvent) this.secondArg;
                helpListener.target.handle(event);
                return Unit.INSTANCE;
            }
        }
    }
}
