/*
 * A general holder whose int kind picks one of many unrelated roles, with two untyped slots, first
 * and second, that each constructor fills for its role. Every interface method casts those slots
 * to the types its role needs, so a method called on an instance built for another role fails with
 * a ClassCastException. Roles shown include an update prompt, a playlist filter driven by stream
 * markers, a paired supplier, a connection factory, an EditText input helper, a resizable index
 * array with tracked ranges, a capped weight map and a dark-text preference observer. Some
 * instances start collecting a flow as soon as they are built.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import dralalio.launcher.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

public class TaggedWrapper implements PlaylistSource, Refreshable, UpdateDispatcher, ConnectionFactory, Requirement, ValueSupplier, TemporalLike {
    /**
     * Shared tag that the LinkedSource constructor stores in second.
     */
    public static final TypeTag placeholder = new TypeTag(1);
    // selects which role this instance plays
    public final int kind;
    /**
     * The meaning of first and second depends on kind, and methods cast them without checking
     * kind.
     */
    public Object first;
    public Object second;

    /**
     * Only NEW_UPDATE_AVAILABLE builds a prompt. It needs first to be an UpdateTip, second an
     * UpdateHost and host.activity a TermsDialog.
     */
    @Override
    public Prompt createPrompt(PromptType type, RequirementHost host) {
        if (type == PromptType.NEW_UPDATE_AVAILABLE) {
            TermsDialog spacer = (TermsDialog) host.activity;
            UpdateTip state = (UpdateTip) this.first;
            ActionDispatcher4 clickAction = new ActionDispatcher4(21, state);
            UpdateHost updateHost = (UpdateHost) this.second;
            return TermsDialog.create(spacer, host,
                    R.string.launcher_update_available, null, R.string.launcher_update_available_button,
                    R.drawable.ic_ip_act_update, clickAction, new BoundLambda(21, state, updateHost),
                    212);
        }
        // Any other prompt type reaches the requirement check with a failure message, and null is
        // returned if that call comes back.
        Preconditions.check("Failed requirement.");
        return null;
    }

    /**
     * The order is the reverse of the three-argument constructor: the first object goes to second
     * and the next to first. unused is not read.
     */
    public TaggedWrapper(int kind, Object second, Object first, boolean unused) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Both slots stay null. The index-array methods accept a null first and allocate it lazily in
     * ensureCapacity.
     */
    public TaggedWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 20 keeps the request in second and leaves first null.
     */
    public TaggedWrapper(KeyedRequest request) {
        this.kind = 20;
        this.second = request;
    }

    /**
     * Kind 0 reads the dark text mode preference as a flow, maps it through this instance and
     * starts collecting it in a new named scope built from the settings context. The constructor
     * returns without waiting for any value.
     */
    public TaggedWrapper(ThemeSource themeSource, ThemeStore themeStore, CoroutineScope settings, SharedPreferences sharedPreferences) {
        this.kind = 0;
        this.first = themeSource;
        this.second = themeStore;
        LaunchScope scope = new LaunchScope(settings.getCoroutineContext().plus(new CoroutineName("ExternalTextColorChangeObserver")));
        PreferenceFlow darkTextMode = PrefReader.readOutcome(sharedPreferences, "dralalio.launcher.key.DARK_TEXT_MODE");
        OuterLambda outerLambda = new OuterLambda(2, 0, null);
        ChainedFlow chained = new ChainedFlow(darkTextMode, outerLambda);
        MappedFlow mapped = new MappedFlow(1, chained, this);
        WrapperLambda wrapperLambda = new WrapperLambda(this, null, 28);
        FlowKt.launchIn(new ChainedFlow(mapped, wrapperLambda, 2), scope);
    }

    public TaggedWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 3 pairs the EditText with an EmojiEditHelper in second, which createInputConnection,
     * wrapKeyListener and setDarkTextMode all read.
     */
    public TaggedWrapper(EditText editText) {
        this.kind = 3;
        this.first = editText;
        this.second = new EmojiEditHelper(editText);
    }

    public TaggedWrapper(LinkedSource source) {
        this.kind = 1;
        this.first = source;
        this.second = placeholder;
    }

    /**
     * Kind 5 gives a map and list for putValue, and kind 11 gives two counters. Any other kind
     * captures the calling thread's Choreographer and Looper, and Choreographer.getInstance throws
     * on a thread without a looper.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.first = new HashMap<>();
                this.second = new ArrayList<>();
                return;
            case 11:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                return;
            default:
                this.first = Choreographer.getInstance();
                this.second = Looper.myLooper();
                return;
        }
    }

    public TaggedWrapper(ExecutorService executorService) {
        this.kind = 12;
        this.second = new WeightMap(0);
        this.first = executorService;
    }

    /**
     * Keeps the application context rather than the one passed in, so each connection built later
     * is tied to the process-wide context.
     */
    public TaggedWrapper(Context context, ConnectionSource source) {
        this.kind = 6;
        this.first = context.getApplicationContext();
        this.second = source;
    }

    /**
     * Kind 7 builds a weight map and a sorted list of its keys.
     */
    public TaggedWrapper(Map map) {
        this.kind = 7;
        CapacityMap weights = new WeightMap(0);
        this.first = weights;
        this.second = new ArrayList();
        // Throws NullPointerException on a null map before any work is done.
        map.getClass();
        weights.ensureCapacity(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Only positive weights are kept, capped at 1.0. For example {a:1.5, b:0.0, c:0.3}
            // gives a=1.0 and c=0.3, and b is dropped. A value that is not a Float throws
            // ClassCastException.
            if (((Float) entry.getValue()).floatValue() > 0.0f) {
                ((WeightMap) this.first).put((String) entry.getKey(), Math.min(1.0f, ((Float) entry.getValue()).floatValue()));
            }
        }
        // The key list is rebuilt only from the kept keys, then sorted by a comparator that reads
        // this instance.
        ArrayList keys = (ArrayList) this.second;
        keys.clear();
        WeightMap weightMap = (WeightMap) this.first;
        keys.ensureCapacity(weightMap.size);
        keys.addAll(weightMap.keySet());
        Collections.sort(keys, new OrderComparator(1, this));
    }

    /**
     * Kind 5 only. A null value throws at getClass before the map changes, and the key is taken
     * out of the list once it has a value.
     */
    public void putValue(String key, Object value) {
        HashMap map = (HashMap) this.first;
        value.getClass();
        map.put(key, value);
        ((ArrayList) this.second).remove(key);
    }

    /**
     * Loads the playlist through the source in first, then keeps only the items named by the
     * markers in second. Chunks with no marker are dropped, and their durations are subtracted
     * from later start times and from the total. Example: chunks of 10, 20 and 30 µs with markers
     * only in the third chunk drop 30 µs, so that chunk starts at 0 and the total goes from 60 to
     * 30.
     */
    @Override
    public Object loadPlaylist(Uri uri, LoadOptions options) throws IOException {
        Playlist playlist = (Playlist) ((InnerSource) this.first).loadPlaylist(uri, options);
        List markers = (List) this.second;
        long durationUs = Playlist.UNKNOWN;
        // With no markers, the loaded playlist is returned unchanged.
        if (markers == null || markers.isEmpty()) {
            return playlist;
        }
        // Copies the markers so sorting and polling leave the caller's list untouched. The loops
        // below rely on the sorted order placing markers of one chunk and segment next to each
        // other.
        LinkedList pending = new LinkedList(markers);
        Collections.sort(pending);
        // sentinel that ends the last run of markers
        pending.add(new StreamMarker());
        ArrayList keptChunks = new ArrayList();
        int i = 0;
        long droppedDurationUs = 0;
        while (true) {
            // Markers whose chunk index is at or past the chunk count are never reached and have
            // no effect.
            if (i >= playlist.chunks.size()) {
                break;
            } else if (((StreamMarker) pending.peek()).trackIndex == i) {
                Chunk chunk = playlist.getChunk(i);
                List segments = chunk.segments;
                StreamMarker marker = (StreamMarker) pending.poll();
                int chunkIndex = marker.trackIndex;
                ArrayList keptTracks = new ArrayList();
                // Each pass builds one track from the consecutive markers that share this chunk
                // and segment.
                do {
                    int segmentIndex = marker.segmentIndex;
                    Track track = (Track) segments.get(segmentIndex);
                    List samples = track.samples;
                    ArrayList keptSamples = new ArrayList();
                    while (true) {
                        keptSamples.add((Item) samples.get(marker.sampleIndex));
                        // Stops at the first marker in a different segment or chunk, so only the
                        // named samples are copied into the new track.
                        marker = (StreamMarker) pending.poll();
                        if (marker.trackIndex != chunkIndex || marker.segmentIndex != segmentIndex) {
                            break;
                        }
                    }
                    keptTracks.add(new Track(track.trackId, track.timescale, keptSamples, track.format, track.bitrate, track.enabled));
                } while (marker.trackIndex == chunkIndex);
                // The marker that ended the chunk belongs to a later chunk (or is the sentinel),
                // so it is pushed back to be peeked on a later pass.
                pending.addFirst(marker);
                keptChunks.add(new Chunk(chunk.chunkIndex, chunk.startTimeUs - droppedDurationUs, keptTracks, chunk.flags));
            } else {
                long chunkDurationUs = playlist.durationOf(i);
                // A chunk of unknown duration is dropped without shifting any times.
                if (chunkDurationUs != Playlist.UNKNOWN) {
                    droppedDurationUs += chunkDurationUs;
                }
            }
            i++;
        }
        long playlistDurationUs = playlist.durationUs;
        // If the original total is unknown, the result stays unknown.
        if (playlistDurationUs != Playlist.UNKNOWN) {
            durationUs = playlistDurationUs - droppedDurationUs;
        }
        return new Playlist(playlist.name, durationUs, playlist.tracks, playlist.headers, playlist.extras, playlist.ttl, playlist.mimeType, playlist.bitrate, playlist.codec, playlist.language, playlist.channels, playlist.sampleRate, keptChunks);
    }

    /**
     * Never returns. first holds the error text, and second holds the input, which is passed to
     * quote with the limit 64.
     */
    @Override
    public InstantValue toInstant() {
        throw new ParseFailure(((String) this.first) + " when parsing an Instant from \"" + ResourceHelper.quote((String) this.second, 64) + "\"");
    }

    /**
     * Each call asks first and then second for a fresh value and pairs the two in a new holder.
     */
    @Override
    public Object get() {
        SourceA sourceA = (SourceA) ((ValueSupplier) this.first).get();
        SourceB sourceB = (SourceB) ((ValueSupplier) this.second).get();
        return new PairHolder(sourceA, sourceB);
    }

    /**
     * Asks the service to apply the update. The completion source is created only for this call
     * and not kept.
     */
    @Override
    public void dispatchUpdate() {
        UpdateService service = (UpdateService) this.first;
        UpdateInfo info = (UpdateInfo) this.second;
        try {
            // keeps the RemoteException catch valid
            if (false) {
                throw (RemoteException) null;
            }
            service.requestUpdate(info, true, new TaskCompletionSource());
        } catch (RemoteException unused) {
        }
    }

    /**
     * The prompt type is ignored. The result is true unless the stored dismissed version is
     * exactly 1618.
     */
    @Override
    public boolean checkUpdateState(PromptType type) {
        PreferenceProperty checker = ((UpdateTip) this.first).dismissedVersion;
        KProperty property = UpdateTip.properties[0];
        int version = ((Number) checker.getValue()).intValue();
        if (1618 != version) {
            return true;
        }
        return false;
    }

    /**
     * Each call opens a new connection from the source and wraps it with the saved application
     * context.
     */
    @Override
    public ConnectionHandle createConnection() {
        return new ConnectionImpl((Context) this.first, ((ConnectionSource) this.second).createConnection());
    }

    /**
     * A null input connection gives null. A connection that is already a ConnectionWrapper is
     * returned as is, so it is never wrapped twice. Any other connection is wrapped with the
     * editor info and the host's EditText.
     */
    public ConnectionWrapper createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        Object connection;
        EmojiEditHelper helper = (EmojiEditHelper) this.second;
        if (inputConnection == null) {
            helper.getClass();
            connection = null;
        } else {
            TextHost host = (TextHost) helper.first;
            host.getClass();
            if (!(inputConnection instanceof ConnectionWrapper)) {
                inputConnection = new ConnectionWrapper(editorInfo, inputConnection, (EditText) host.view);
            }
            connection = inputConnection;
        }
        return (ConnectionWrapper) connection;
    }

    /**
     * Number listeners and existing KeyFilters pass through unchanged, null stays null, and any
     * other listener is wrapped in a new KeyFilter.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        ((TextHost) ((EmojiEditHelper) this.second).first).getClass();
        if (keyListener instanceof KeyFilter) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        return keyListener instanceof NumberKeyListener ? keyListener : new KeyFilter(keyListener);
    }

    /**
     * Starts the refresh action in the bridge's scope and returns without waiting for it.
     */
    @Override
    public void refreshView() {
        Bridge bridge = (Bridge) this.first;
        Launcher.launch((LaunchScope) bridge.scope, null, 0, new RefreshAction(bridge, null, 19), 3);
    }

    /**
     * Does nothing when the flag already matches. On a change, the old init callback is
     * unregistered before the flag flips, and enabling applies dark text at once from the
     * registry's current state.
     */
    public void setDarkTextMode(boolean enabled) {
        ExtTextColor textColor = (ExtTextColor) ((TextHost) ((EmojiEditHelper) this.second).first).first;
        if (textColor.first != enabled) {
            if (((InitCallback) textColor.placeholder) != null) {
                ObserverRegistry registry = ObserverRegistry.getInstance();
                InitCallback callback = (InitCallback) textColor.placeholder;
                registry.getClass();
                Checks.checkNotNull("initCallback cannot be null", callback);
                // Removal holds the registry's write lock so it cannot interleave with other users
                // of the observer list.
                ReentrantReadWriteLock lock = registry.lock;
                lock.writeLock().lock();
                try {
                    registry.observers.remove(callback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            textColor.first = enabled;
            if (enabled) {
                ExtTextColor.applyDarkText((EditText) textColor.second, ObserverRegistry.getInstance().state());
            }
        }
    }

    public void applyStyleAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Reads the style at index 14 of EditorStyles.ATTRS, with true as the default when it is
        // absent.
        TypedArray attributes = ((EditText) this.first).getContext().obtainStyledAttributes(attributeSet, EditorStyles.ATTRS, defStyleAttr, 0);
        boolean darkTextMode = true;
        try {
            if (attributes.hasValue(14)) {
                darkTextMode = attributes.getBoolean(14, true);
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws, and before
            // setDarkTextMode runs.
            attributes.recycle();
        }
        setDarkTextMode(darkTextMode);
    }

    /**
     * Marks every slot empty with -1 but keeps the array's length, and drops the tracked ranges.
     */
    public void clearIndices() {
        int[] indices = (int[]) this.first;
        if (indices != null) {
            Arrays.fill(indices, -1);
        }
        this.second = null;
    }

    /**
     * The first allocation is max(index, 10) + 1 slots, so index 3 gives 11 and index 30 gives 31.
     * Growing copies the old slots and fills only the new ones with -1.
     */
    public void ensureCapacity(int index) {
        int[] indices = (int[]) this.first;
        if (indices == null) {
            this.first = new int[Math.max(index, 10) + 1];
            Arrays.fill((int[]) this.first, -1);
        } else if (index >= indices.length) {
            int length = indices.length;
            // Doubling stops once the array can hold the index. Example: length 11 and index 30
            // gives 22, then 44.
            while (length <= index) {
                length *= 2;
            }
            this.first = new int[length];
            System.arraycopy(indices, 0, (int[]) this.first, 0, indices.length);
            int[] grown = (int[]) this.first;
            Arrays.fill(grown, indices.length, grown.length, -1);
        }
    }

    /**
     * Does nothing when no array exists yet or start is past its end.
     */
    public void removeRange(int start, int count) {
        int[] indices = (int[]) this.first;
        if (indices != null && start < indices.length) {
            int end = start + count;
            // Growing first keeps the copy source start+count inside the array.
            ensureCapacity(end);
            int[] shifted = (int[]) this.first;
            // Entries from start+count onward move down by count. Example: start=2, count=3 moves
            // slot 5 to slot 2, and the freed tail is set to -1.
            System.arraycopy(shifted, end, shifted, start, shifted.length - end);
            int[] cleared = (int[]) this.first;
            Arrays.fill(cleared, cleared.length - count, cleared.length, -1);
            List ranges = (ArrayList) this.second;
            if (ranges != null) {
                // Walks backward so that removing an entry does not shift ranges that have not
                // been visited yet.
                for (int size = ranges.size() - 1; size >= 0; size--) {
                    Range range = (Range) ((ArrayList) this.second).get(size);
                    int rangeIndex = range.index;
                    if (rangeIndex >= start) {
                        // Ranges inside the removed span are dropped. Ranges after it move down by
                        // count, so index 7 becomes 4 in the example above.
                        if (rangeIndex < end) {
                            ((ArrayList) this.second).remove(size);
                        } else {
                            range.index = rangeIndex - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same guards as removeRange: no array, or a start past its end, leaves everything unchanged.
     */
    public void insertRange(int start, int count) {
        int[] indices = (int[]) this.first;
        if (indices != null && start < indices.length) {
            int end = start + count;
            ensureCapacity(end);
            int[] shifted = (int[]) this.first;
            // Entries shift up by count and the last count slots of the array are lost. The opened
            // gap [start, start+count) is set to -1.
            System.arraycopy(shifted, start, shifted, end, shifted.length - end);
            Arrays.fill((int[]) this.first, start, end, -1);
            List ranges = (ArrayList) this.second;
            if (ranges != null) {
                for (int size = ranges.size() - 1; size >= 0; size--) {
                    Range range = (Range) ((ArrayList) this.second).get(size);
                    int rangeIndex = range.index;
                    // Ranges at or after start move up with the entries they index.
                    if (rangeIndex >= start) {
                        range.index = rangeIndex + count;
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                // Kind 7 prints its weight map, and every other kind uses Object's default text.
                return ((WeightMap) this.first).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Loads the entry's drawable from the resources of the context in second, with no theme.
     * Drawing then runs as a launched action in the bridge's scope, together with its wallpaper
     * search.
     */
    @Override
    public void drawOverlay(OverlayEntry entry) {
        Bridge bridge = (Bridge) this.first;
        Drawable drawable = ResourcesCompat.getDrawable(((Context) this.second).getResources(), entry.resourceId, null);
        Launcher.launch((LaunchScope) bridge.scope, null, 0, new DrawAction((WallpaperSearch) bridge.wallpaperSearch, drawable, bridge, null, 10), 3);
    }
}
