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

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.JsonException;

// Deferred actions selected by index; each case works on its two captured arguments.
public final class StatefulTask implements ValueProducer {
    public final int stateIndex;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The index and arguments are not validated here; a mismatch only surfaces when invoke() runs.
     */
    public StatefulTask(int stateIndex, Object firstArg, Object secondArg) {
        this.stateIndex = stateIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Runs the case selected by stateIndex. The arguments are cast without checks, so a mismatched
     * index throws ClassCastException. Effect-only cases return EventType.INSTANCE, and any index
     * above 24 goes to the default case.
     */
    @Override
    public final Object invoke() {
        // A shared loop counter. Each case that uses it starts from 0, because only one case runs
        // per call.
        int i = 0;
        DataStream[] openStreams = null;
        Object obj = null;
        switch (this.stateIndex) {
            case 0: {
                // Maps each app-category flag to the packages that handle it
                AppCategoryResolver resolver = (AppCategoryResolver) this.firstArg;
                Context context = (Context) this.secondArg;
                // Insertion order is kept, so categories appear in the order they are added below.
                // Each key is a distinct power-of-two flag.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                AppCategoryResolver.putPackages(linkedHashMap, 64L, resolver.resolvePackages(new Intent("android.intent.action.VIEW").setData(Uri.parse("http://example.org/"))));
                AppCategoryResolver.putPackages(linkedHashMap, 512L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_GALLERY")));
                AppCategoryResolver.putPackages(linkedHashMap, 256L, resolver.resolvePackages(new Intent("android.media.action.IMAGE_CAPTURE")));
                AppCategoryResolver.putPackages(linkedHashMap, 4096L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_MESSAGING")));
                AppCategoryResolver.putPackages(linkedHashMap, 32768L, resolver.resolvePackages(new Intent("android.intent.action.SHOW_ALARMS")));
                AppCategoryResolver.putPackages(linkedHashMap, 8192L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_EMAIL")));
                AppCategoryResolver.putPackages(linkedHashMap, 1024L, resolver.resolvePackages(new Intent("android.intent.action.DIAL")));
                AppCategoryResolver.putPackages(linkedHashMap, 16384L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_CALENDAR")));
                AppCategoryResolver.putPackages(linkedHashMap, 16L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_MUSIC")));
                AppCategoryResolver.putPackages(linkedHashMap, 524288L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_MAPS")));
                AppCategoryResolver.putPackages(linkedHashMap, 2097152L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_MARKET")));
                AppCategoryResolver.putPackages(linkedHashMap, 2048L, resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.APP_CONTACTS")));
                AppCategoryResolver.putPackages(linkedHashMap, 1048576L, resolver.resolvePackages(new Intent("com.google.android.gms.actions.CREATE_NOTE")));
                AppCategoryResolver.putPackages(linkedHashMap, 262144L, resolver.resolvePackages(new Intent("android.intent.action.SET_WALLPAPER")));
                // Every string in icon_pack_launchers is used as an intent action. The packages
                // resolved for all of them are pooled under a single flag.
                Iterable asList = Arrays.asList(context.getResources().getStringArray(R.array.icon_pack_launchers));
                ArrayList arrayList = new ArrayList(CollectionSizing.sizeOrDefault(asList, 10));
                for (Object next : asList) {
                    Intent intent = new Intent((String) next);
                    arrayList.add(intent);
                }
                List arrayList2 = new ArrayList();
                int size = arrayList.size();
                while (i < size) {
                    Object element = arrayList.get(i);
                    i++;
                    CollectionOps.addAll(arrayList2, resolver.resolvePackages((Intent) element));
                }
                AppCategoryResolver.putPackages(linkedHashMap, 131072L, arrayList2);
                // Input methods are queried as services. Entries without serviceInfo, or without a
                // package name, are skipped.
                Intent intent2 = new Intent(new Intent("android.view.InputMethod"));
                Iterable<ResolveInfo> inputMethodServices = PackageQueries.queryServices(resolver.packageManager, intent2);
                List arrayList3 = new ArrayList();
                for (ResolveInfo resolveInfo : inputMethodServices) {
                    String str;
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    if (serviceInfo != null) {
                        str = serviceInfo.packageName;
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        arrayList3.add(str);
                    }
                }
                AppCategoryResolver.putPackages(linkedHashMap, 8388608L, arrayList3);
                // Settings packages are resolved once and reused below, to filter the home apps.
                List settingsPackages = resolver.resolvePackages(new Intent("android.settings.SETTINGS"));
                AppCategoryResolver.putPackages(linkedHashMap, 4194304L, settingsPackages);
                // Home apps, excluding those that are also settings apps
                AppCategoryResolver.putPackages(linkedHashMap, 65536L, ListJoiner.minus(resolver.resolvePackages(AppCategoryResolver.categoryIntent("android.intent.category.HOME")), ListJoiner.toSet(settingsPackages)));
                return linkedHashMap;
            }
            case 1: {
                ConstraintController controller = (ConstraintController) this.firstArg;
                ConstraintListener listener = (ConstraintListener) this.secondArg;
                StateTracker tracker = controller.tracker;
                synchronized (tracker.lock) {
                    // Tracking stops only when this removal empties the listener set. Removing a
                    // listener that is not registered changes nothing. The check runs under
                    // tracker.lock, so it cannot interleave with another add or remove.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                return EventType.INSTANCE;
            }
            case 2: {
                WorkManagerCore workManager = (WorkManagerCore) this.firstArg;
                UUID id = (UUID) this.secondArg;
                WorkDatabase baseDatabase = workManager.workDatabase;
                IndexedAction action = new IndexedAction(8, workManager, id);
                // The state change runs inside a database transaction, and scheduling runs only
                // after it returns.
                baseDatabase.runInTransaction(new TaskDispatcher(8, action));
                WorkSchedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
                return EventType.INSTANCE;
            }
            case 3: {
                String name = (String) this.firstArg;
                WorkManagerCore workManager = (WorkManagerCore) this.secondArg;
                WorkDatabase workDatabase = workManager.workDatabase;
                WorkCancellation cancellation = new WorkCancellation(workDatabase, name, workManager, 1);
                // The cancellation is applied in a transaction before the schedulers are run
                // against the same database.
                workDatabase.runInTransaction(new TaskDispatcher(8, cancellation));
                WorkSchedulers.schedule(workManager.configuration, workDatabase, workManager.schedulers);
                return EventType.INSTANCE;
            }
            case 4: {
                EntryOwner owner = (EntryOwner) this.firstArg;
                EntryData data = (EntryData) this.secondArg;
                return Collections.singletonList(new OwnedEntry(owner, data));
            }
            case 5: {
                SerializerHolder serializer = (SerializerHolder) this.firstArg;
                String serialName = (String) this.secondArg;
                // A descriptor already held in auxData is returned as is. Otherwise a new one is
                // built with one element per enum constant, in declaration order, each added with
                // false as the second argument.
                GeneratedDescriptor descriptor = (EnumTypeDescriptor) serializer.auxData;
                if (descriptor == null) {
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
                ObserverHost host = (ObserverHost) this.firstArg;
                RegisteredObserver observer = (RegisteredObserver) this.secondArg;
                ((ObserverHostImpl) host).registry.unregister(observer);
                return EventType.INSTANCE;
            }
            case 7: {
                Http2Session session = (Http2Session) this.firstArg;
                DataStream stream = (DataStream) this.secondArg;
                try {
                    session.listener.onStream(stream);
                } catch (IOException e) {
                    // Listener failed: log it and close the stream with error code 2
                    RuntimePlatform.instance.log(4);
                    // An IOException thrown while closing the stream is ignored.
                    try {
                        stream.close(2, e);
                    } catch (IOException e2) {
                    }
                }
                return EventType.INSTANCE;
            }
            case 8: {
                FrameReaderTask reader = (FrameReaderTask) this.firstArg;
                ConnectionSettings settings = (ConnectionSettings) this.secondArg;
                ValueRef changeListener = new ValueRef();
                Http2Session session = reader.connection;
                long j;
                // Lock order is the writer first, then the session. The new settings are
                // acknowledged while the writer lock is still held, so no other frame can be
                // written between adopting them and the acknowledgement.
                synchronized (session.writer) {
                    synchronized (session) {
                        ConnectionSettings previous = session.peerSettings;
                        ConnectionSettings merged = new ConnectionSettings();
                        // Merge in two passes over the ten slots. Values the peer had set earlier
                        // are copied first, then any slot set in the incoming frame overwrites
                        // them. A slot whose bit is clear in both stays unset.
                        for (int i2 = 0; i2 < 10; i2++) {
                            if ((previous.setFlags & (1 << i2)) != 0) {
                                merged.put(i2, previous.values[i2]);
                            }
                        }
                        for (int i3 = 0; i3 < 10; i3++) {
                            if ((settings.setFlags & (1 << i3)) != 0) {
                                merged.put(i3, settings.values[i3]);
                            }
                        }
                        changeListener.value = merged;
                        // Change of the initial window size, applied to every open stream
                        j = ((long) ((ConnectionSettings) changeListener.value).initialWindowSize()) - ((long) previous.initialWindowSize());
                        // Streams are copied to an array only when the window actually changed.
                        // The copy is taken under the session lock, so the later loop never
                        // iterates the live map.
                        if (!(j == 0 || session.streams.isEmpty())) {
                            openStreams = (DataStream[]) session.streams.values().toArray(new DataStream[0]);
                        }
                        session.peerSettings = (ConnectionSettings) changeListener.value;
                        // The listener is told about the settings through its own queue (index 9),
                        // not called directly while these locks are held.
                        QueueTasks.execute(session.listenerQueue, session.connectionName + " onSettings", new StatefulTask(9, session, changeListener));
                    }
                    try {
                        session.writer.applyAndAckSettings((ConnectionSettings) changeListener.value);
                    } catch (IOException e3) {
                        // If the acknowledgement cannot be written, the whole session is closed.
                        session.close(2, 2, e3);
                    }
                }
                // Each stream's limit is adjusted under that stream's own monitor, after the
                // session lock is released. A negative j shrinks the limit.
                if (openStreams != null) {
                    int length2 = openStreams.length;
                    while (i < length2) {
                        DataStream openStream = openStreams[i];
                        synchronized (openStream) {
                            openStream.writeBytesMaximum += j;
                            // Only a positive change raises the limit, so only then are threads
                            // waiting on the stream woken.
                            if (j > 0) {
                                openStream.notifyAll();
                            }
                        }
                        i++;
                    }
                }
                return EventType.INSTANCE;
            }
            case 9: {
                Http2Session session = (Http2Session) this.firstArg;
                ValueRef changeListener2 = (ValueRef) this.secondArg;
                session.listener.onSettings((ConnectionSettings) changeListener2.value);
                return EventType.INSTANCE;
            }
            case 10: {
                LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) this.firstArg;
                int density = ((IconRequest) this.secondArg).density;
                // Any of these three exceptions makes the case return null instead of an icon.
                try {
                    obj = launcherActivityInfo.getIcon(density);
                } catch (Resources.NotFoundException e4) {
                } catch (IndexOutOfBoundsException e5) {
                } catch (SecurityException e6) {
                }
                return obj;
            }
            case 11: {
                // Maps every alternative JSON name to the index of its element
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.firstArg;
                JsonFormat json = (JsonFormat) this.secondArg;
                Map linkedHashMap2 = new LinkedHashMap();
                JsonSettings configuration = json.configuration;
                JsonNamingSupport.namingStrategyFor(json, serialDescriptor);
                int elementsCount = serialDescriptor.getElementsCount();
                for (int i5 = 0; i5 < elementsCount; i5++) {
                    Iterable annotations = serialDescriptor.getElementAnnotations(i5);
                    ArrayList arrayList4 = new ArrayList();
                    for (Object next2 : annotations) {
                        if (next2 instanceof AlternativeJsonNames) {
                            arrayList4.add(next2);
                        }
                    }
                    AlternativeJsonNames alternativeNames = (AlternativeJsonNames) ListJoiner.singleOrNull(arrayList4);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String name : names) {
                                String kindLabel;
                                if (Equality.areEqual(serialDescriptor.getKind(), SerialKindValues.ENUM)) {
                                    kindLabel = "enum value";
                                } else {
                                    kindLabel = "property";
                                }
                                // A name that is already taken fails with a JsonException naming
                                // both elements. This covers clashes between elements and a name
                                // repeated within one element.
                                if (linkedHashMap2.containsKey(name)) {
                                    throw new JsonException("The suggested name '" + name + "' for " + kindLabel + " "
                                            + serialDescriptor.getElementName(i5) + " is already one of the names for " + kindLabel
                                            + " "
                                            + serialDescriptor.getElementName(((Number) MapLookup.getValue(linkedHashMap2, name)).intValue())
                                            + " in " + serialDescriptor);
                                }
                                linkedHashMap2.put(name, i5);
                            }
                        }
                    }
                }
                // With no alternative names at all, the shared empty map is returned instead of
                // the new one.
                return linkedHashMap2.isEmpty() ? EmptyMaps.EMPTY : linkedHashMap2;
            }
            case 12: {
                DigitSpan span = (DigitSpan) this.firstArg;
                DigitRequirement requirement = (DigitRequirement) this.secondArg;
                return "Only found " + span.count + " digits in a row, but need to parse " + requirement.required();
            }
            case 13: {
                String str4 = (String) this.firstArg;
                SerializerHolder serializer = (SerializerHolder) this.secondArg;
                StructureKindType kind = StructureKindType.OBJECT;
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[0];
                // Blank serial names are rejected before a descriptor is built.
                if (!TextChecks.isBlank(str4)) {
                    if (kind != StructureKindType.CLASS) {
                        DescriptorBuilder builder = new DescriptorBuilder(str4);
                        builder.annotations = (List) serializer.auxData;
                        obj = new BuiltDescriptor(str4, kind, builder.elementNames.size(), ArrayConversions.toList(serialDescriptorArr), builder);
                    } else {
                        Preconditions.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    Preconditions.illegalArgument("Blank serial names are prohibited");
                }
                return obj;
            }
            case 14: {
                CompiledRegex regex = (CompiledRegex) this.firstArg;
                CharSequence charSequence = (CharSequence) this.secondArg;
                Matcher matcher = regex.pattern.matcher(charSequence);
                // The search always starts at index 0. When there is no match, null is returned.
                if (matcher.find(0)) {
                    obj = new RegexMatch(matcher, charSequence);
                } else {
                    obj = null;
                }
                return obj;
            }
            case 15: {
                FloatingActionButton floatingActionButton = (FloatingActionButton) this.firstArg;
                FabStyler styler = (FabStyler) this.secondArg;
                floatingActionButton.setImageDrawable(styler.icon);
                styler.applyTheme(floatingActionButton, ((dralalio.launcher.theming.ThemeController) styler.themeSource).activeTheme());
                return EventType.INSTANCE;
            }
            case 16: {
                String str = (String) this.firstArg;
                SealedSerializer sealedSerializer = (SealedSerializer) this.secondArg;
                return DescriptorBuilders.buildDescriptor(str, PolymorphicKindType.SEALED, new SerialDescriptor[0], new DescriptorInitializer(sealedSerializer, 0));
            }
            case 17:
                ((Action) this.firstArg).perform((ActionTarget) this.secondArg);
                return EventType.INSTANCE;
            case 18: {
                CreditsHost host = (CreditsHost) this.firstArg;
                CreditsStore store = (CreditsStore) this.secondArg;
                host.listeners.remove(store);
                return EventType.INSTANCE;
            }
            case 19: {
                List list2 = (List) this.firstArg;
                TextEntry markedText = (TextEntry) this.secondArg;
                // A list that was passed in is returned unchanged.
                if (list2 == null) {
                    // Positions of the U+0017 markers, counted as if earlier markers were removed
                    String str = markedText.text;
                    ArrayList markerPositions = new ArrayList();
                    list2 = markerPositions;
                    int removed = 0;
                    while (i < str.length()) {
                        int codePointAt = Character.codePointAt(str, i);
                        if (codePointAt == 23) {
                            markerPositions.add(Integer.valueOf(i - removed));
                            removed++;
                        }
                        i += Character.charCount(codePointAt);
                    }
                }
                return list2;
            }
            case 20: {
                ActionDispatcher2 actionDispatcher2 = (ActionDispatcher2) this.firstArg;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.secondArg;
                // Removing the last request unregisters the shared callback and clears the cached
                // network and capabilities. A later registration then starts from a clean state.
                synchronized (SharedNetworkMonitor.lock) {
                    Map map = SharedNetworkMonitor.requests;
                    map.remove(actionDispatcher2);
                    if (map.isEmpty()) {
                        LogUtil.get();
                        connectivityManager.unregisterNetworkCallback(SharedNetworkMonitor.networkCallback);
                        SharedNetworkMonitor.lastNetwork = null;
                        SharedNetworkMonitor.lastCapabilities = null;
                        SharedNetworkMonitor.registered = false;
                    }
                }
                return EventType.INSTANCE;
            }
            case 21:
                ((SharedPreferences) this.firstArg).unregisterOnSharedPreferenceChangeListener((PrefsListener) this.secondArg);
                return EventType.INSTANCE;
            case 22:
                return ((DatabaseOperation) this.firstArg).runOn((WorkDatabase) this.secondArg);
            case 23: {
                View view = (View) this.firstArg;
                ViewTarget target = (ViewTarget) this.secondArg;
                // The follow-up work is posted to the view with a 250 ms delay, not run
                // immediately.
                view.postDelayed(new DispatchedTask(10, view, target), 250L);
                return EventType.INSTANCE;
            }
            case 24: {
                WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity) this.firstArg;
                ServerConnectionException serverConnectionException = (ServerConnectionException) this.secondArg;
                int requestCode = WallpaperCollectionActivity.REQUEST_CODE;
                // The error is shown first, and then a coroutine is launched in the activity's
                // scope.
                ErrorPresenter.showError((ErrorPresenter) wallpaperCollectionActivity.errorPresenter.getValue(), serverConnectionException);
                CoroutineLaunch.launchDefault(CoroutineLaunch.scopeOf(wallpaperCollectionActivity), null, 0, new ActivityCoroutineBlock(wallpaperCollectionActivity, null, 2), 3);
                return EventType.INSTANCE;
            }
            default: {
                // The default case treats the arguments as a help-page listener and its event.
                ExternalHelpPageListener helpListener = (ExternalHelpPageListener) this.firstArg;
                HelpPageEvent event = (HelpPageEvent) this.secondArg;
                ((HelpPageHandler) helpListener.target).handle(event);
                return EventType.INSTANCE;
            }
        }
    }
}
