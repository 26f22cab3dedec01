/*
 * Bundles many unrelated callback roles behind one class: the value of kind and the type of
 * payload decide which role an instance can play, and every method casts payload to the type it
 * needs without checking. The Context constructor loads a preference store, and getInstance caches
 * one such holder of kind 0. The menu hover callbacks share a handler and a queue, and they use
 * the hovered menu as the token for posted work. The menu close and submenu callbacks forward to
 * the next callback in the chain. onApplyWindowInsets sets the anchor's margins from the fitted
 * insets, manages a status guard view, and may take the top inset out of what it returns.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.ViewUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.media3.common.C;
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException;

import dralalio.launcher.R;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.reflect.KProperty;

import org.json.JSONException;

/**
 * Multi-purpose holder whose behaviour is selected by {@code kind};
 * {@code payload} holds the state for that kind.
 */
public final class TypedHolder implements
        MenuPresenter.Callback,
        PreferenceClickListener,
        MenuItemHoverListener,
        EmojiCompat.MetadataRepoLoader,
        ListHolder,
        Mapper,
        ValueProvider,
        PreferencesSource,
        Composite,
        OnApplyWindowInsetsListener {
    /**
     * Built with the boolean constructor, so its payload stays null. Any method that dereferences
     * payload needs it assigned first.
     */
    public static final TypedHolder EMPTY = new TypedHolder(1, false);

    /**
     * Fixed at construction. It picks the branch in both switching constructors, in accept and in
     * toString.
     */
    public final int kind;
    /**
     * Public and mutable. Methods cast it without checking, so a payload of the wrong type raises
     * ClassCastException when that method is called.
     */
    public Object payload;
    /**
     * Set only by getInstance, on its first call.
     */
    public static TypedHolder instance;

    /**
     * Any kind except 15 takes the default branch and holds a loaded PrefStore. Kind 15 holds the
     * application context and loads no preferences.
     */
    public TypedHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                PrefStore prefs = PrefStore.open(context);
                this.payload = prefs;
                // The store is loaded before the account keys below are read from it.
                prefs.load();
                String accountStr = prefs.getString("defaultGoogleSignInAccount");
                // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
                // account skips the options lookup.
                if (!TextUtils.isEmpty(accountStr)) {
                    // The key combines "googleSignInOptions" with the account name. The parsed
                    // options are discarded, and a JSONException is swallowed, so malformed stored
                    // JSON does not stop construction.
                    String accountKey = prefs.getString(PrefStore.key("googleSignInOptions", accountStr));
                    if (accountKey != null) {
                        try {
                            // Extra validation
                            GoogleSignInOptions.fromJson(accountKey);
                        } catch (JSONException jsonException) {
                            // invalid data in prefs
                        }
                    }
                }
                break;
            case 15:
                this.payload = context.getApplicationContext();
                break;
        }
    }

    /**
     * Worked cases: 10 gives a HashMap, 24 a HashSet, 20 null, 11 a ModeAdapter around
     * Mode.DEFAULT. Any other kind, such as 26, gives AtomicInteger(0), which is a Number, so
     * toString and getValue accept it.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                Mode mostUsedMode = Mode.DEFAULT;
                ModeAdapter adapter = new ModeAdapter(mostUsedMode);
                this.payload = adapter;
                break;
            case 10:
                this.payload = new HashMap<>();
                break;
            case 20:
                this.payload = null;
                break;
            case 24:
                this.payload = new HashSet();
                break;
            default:
                this.payload = new AtomicInteger(0);
        }
    }

    /**
     * Stores the payload as given. Nothing checks that its type fits the kind.
     */
    public TypedHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The flag is ignored and payload stays null.
     */
    public TypedHolder(int kind, boolean ignoredNone) {
        this.kind = kind;
    }

    /**
     * Kind is always 12 and the tag is not stored. The ServiceHolder payload is what mapResult
     * reads.
     */
    public TypedHolder(ServiceHolder holder, String tag) {
        this.kind = 12;
        this.payload = holder;
    }

    public DrmSessionException getException()
    {
        // Payload must be a DrmSessionException or null.
        return (DrmSessionException)payload;
    }

    @Override
    public boolean accept(PreferenceClick eventData)
    {
        // Kind 3 schedules a JobTask for an AdvancedSettingsScreen payload. Every other kind, 0
        // included, expects a HelpSettingsItem. Both paths return false.
        switch (kind) {

            case 3:
                AdvancedSettingsScreen screen = (AdvancedSettingsScreen) payload;
                JobScheduler.schedule(screen.context, null, 0, new JobTask(screen, null, 3), 3);
                return false;

            case 0:
            default:
                HelpSection section = ((HelpSettingsItem) payload).section;
                Executor controller = section.executor;
                LoadTask loadTask = new LoadTask(section, 5);
                // The LoadTask runs on whatever executor the section supplies, so it may not run
                // before accept returns.
                controller.execute(loadTask);
                return false;
        }
    }

    /**
     * Writes value as JSON into a StringWriter, using the encoders, fallback and null-handling
     * flag from the SerializerConfig payload.
     */
    public String serialize(Object value) {
        StringWriter writer = new StringWriter();
        try {
            SerializerConfig config = (SerializerConfig) this.payload;
            JsonObjectWriter jsonWriter = new JsonObjectWriter(writer, config.objectEncoders, config.valueEncoders, config.fallback, config.ignoreNullValues);
            jsonWriter.writeObject(value);
            jsonWriter.ensureActive();
            jsonWriter.writer.flush();
        } catch (IOException e) {
        }
        return writer.toString();
    }

    /**
     * Holds both this holder's monitor and the store's ReentrantLock. The finally block releases
     * the lock even if clearing throws.
     */
    public synchronized void clearStorage() {
        PrefStore prefStore = (PrefStore) payload;
        ReentrantLock lock = prefStore.lock;
        lock.lock();
        try {
            prefStore.prefs.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public PreferenceStore getPreferences() {
        return (PreferenceStore) this.payload;
    }

    /**
     * The method is static synchronized and also locks on TypedHolder.class, the same monitor, so
     * the inner block re-enters it. The first call builds a kind 0 holder through the default
     * PrefStore branch. Later calls return that same holder whatever context they pass, and a null
     * context throws at getApplicationContext.
     */
    public static synchronized TypedHolder getInstance(Context context) {
        TypedHolder holder;
        context = context.getApplicationContext();
        synchronized (TypedHolder.class) {
            holder = instance;
            if (holder == null) {
                holder = new TypedHolder(context, 0);
                instance = holder;
            }
        }
        return holder;
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((HandlerHolder) payload).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public List getList() {
        // Payload must be an ArrayList. The list itself is returned, not a copy.
        return (ArrayList) payload;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback initCompleteListener) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // With a core size of 0, a maximum of 1 and an unbounded deque, at most one worker thread
        // runs and further tasks wait in order. The thread ends after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, timeUnit, queue, threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The InitTask gets this holder, the callback and the executor itself.
        executor.execute(new InitTask(this, initCompleteListener, executor, 5));
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // For a submenu, the root menu is closed first with false, and only then is the close
        // forwarded.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).getRootMenu().close(false);
        }
        MenuPresenter.Callback dispatcher = ((DispatchState) payload).next;
        if (dispatcher != null) {
            dispatcher.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Empty body: the listener is neither stored nor called.
     */
    public void attachListener(Listener listener) {
    }

    public Adapter getDefaultAdapter() {
        return null;
    }

    public int getVersion() {
        return 1;
    }

    public UUID getUuid() {
        return C.UUID_NIL;
    }

    public void bindListener(Listener listener) {
    }

    /**
     * Returns the Number payload. For a null payload it calls Preconditions.fail with "Property
     * <name> should be initialized before get.", and if that call returns, null is returned.
     */
    public Object getValue(KProperty property) {
        Number number = (Number) payload;
        if (number != null) {
            return number;
        }
        Preconditions.fail(PreferenceFactory.buildMessage(new StringBuilder("Property "), property.getName(), " should be initialized before get."));
        return null;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        // Shares the handler and queue with onItemHoverExit.
        HandlerHolder holderState = (HandlerHolder) payload;
        // A null token removes every pending callback and message on this handler, not just those
        // for menu.
        holderState.handler.removeCallbacksAndMessages(null);
        // A list of QueueEntry objects, searched below for the hovered menu.
        ArrayList queue = holderState.queue;
        int index = -1;
        int i = 0;
        int size = queue.size();
        // Entries are matched by identity. A menu not in the queue returns here with nothing
        // reposted after the clear.
        while (true) {
            if (i >= size) {
                break;
            } else if (menu == ((QueueEntry) queue.get(i)).menu) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        if (index == -1) {
            return;
        }
        // nextEntry is null when menu is the last entry.
        QueueEntry nextEntry = index + 1 < queue.size() ? (QueueEntry) queue.get(index + 1) : null;
        // The task runs 200 ms after now on the uptime clock. Posting with menu as the token lets
        // onMenuItemClick cancel it.
        holderState.handler.postAtTime(new RescheduleTask(this, nextEntry, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public Object get() {
        // The key is resolved through the Lookup singleton on each call. This method caches no
        // result.
        ValueHolder holder = (ValueHolder) payload;
        Key key = (Key) holder.value;
        Lookup lookup = Lookup.instance;
        return lookup.resolve(key);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        // Payload must be a DispatchState holding its own menu and an optional next callback.
        DispatchState state = (DispatchState) payload;
        // Its own menu is never forwarded and yields false, as does any menu when there is no
        // next dispatcher.
        if (subMenu != state.menu) {
            MenuPresenter.Callback dispatcher = state.next;
            if (dispatcher != null) {
                return dispatcher.onOpenSubMenu(subMenu);
            }
        }
        return false;
    }

    /**
     * Steps: fit the system insets inside parent, copy the fitted top, left and right into the
     * anchor's margins, create or resize the guard and colour it, possibly zero the top inset,
     * then rebuild the insets and dispatch them to v.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat.Builder builder;
        WindowInsetsCompat compat;
        // The original top inset is kept so new insets are built only when newInsetTop ends up
        // different.
        int insetTop = insets.getSystemWindowInsetTop();
        SnackbarState state = (SnackbarState) payload;
        Context context = state.context;
        int newInsetTop = insets.getSystemWindowInsetTop();
        View anchor = state.anchor;
        // The guard stays hidden unless show is set.
        int guardVisibility = View.GONE;
        boolean show = false;
        // Without an anchor that has margin layout params, margins are left alone and show stays
        // false, so an existing guard is set to GONE below.
        if (anchor == null ? false : anchor.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) state.anchor.getLayoutParams();
            boolean changed = false;

            if (state.anchor.isShown()) {
                // Both rects are allocated once and reused on later calls.
                if (state.contentInsets == null) {
                    state.contentInsets = new Rect();
                    state.tempInsets = new Rect();
                }
                Rect rect = state.contentInsets;
                Rect localInsets = state.tempInsets;
                rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup parent = state.parent;
                // Q and newer fit through ViewUtils. Older releases call
                // View.computeFitSystemWindows by reflection, looked up only once per process
                // through the static flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ViewUtils.computeFitSystemWindows(parent, rect, localInsets);
                } else {
                    if (!ComputeFitHelper.computed) {
                        ComputeFitHelper.computed = true;
                        try {
                            {ComputeFitHelper.computeMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                if (!ComputeFitHelper.computeMethod.isAccessible()) ComputeFitHelper.computeMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) { /* Just ignore */ }
                    }

                    Method method = ComputeFitHelper.computeMethod;
                    // If the lookup or the call fails, rect keeps the raw system insets.
                    if (method != null) {
                        try {
                            method.invoke(parent, rect, localInsets);
                        } catch (Exception e2) { /* Ignore */ }
                    }
                }
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(state.parent);
                // When parent has no root insets, the guard's side margins fall back to 0.
                int systemWindowInsetLeft = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetLeft();
                int systemWindowInsetRight = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetRight();
                // Margins are written only when they differ. Example: fitted top 63 with topMargin
                // 0 sets topMargin to 63 and marks the params changed.
                if (layoutParams.topMargin != top || layoutParams.leftMargin != left || layoutParams.rightMargin != right) {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    changed = true;
                }

                // The guard is created once, on the first positive top inset. It is full width,
                // as tall as the anchor's top margin, with gravity top and left. It is
                // appended as the last child of parent.
                if (top > 0 && state.statusGuard == null) {
                    View view = new View(context);
                    state.statusGuard = view;
                    view.setVisibility(View.GONE);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
                    lp.leftMargin = systemWindowInsetLeft;
                    lp.rightMargin = systemWindowInsetRight;

                    state.parent.addView(state.statusGuard, -1, lp);
                } else {
                    View guard = state.statusGuard;
                    if (guard != null) {
                        // An existing guard is resized only on a change, so setLayoutParams is not
                        // called on every pass.
                        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        if (lp2.height != layoutParams.topMargin || lp2.leftMargin != systemWindowInsetLeft || lp2.rightMargin != systemWindowInsetRight) {
                            lp2.height = layoutParams.topMargin;
                            lp2.leftMargin = systemWindowInsetLeft;
                            lp2.rightMargin = systemWindowInsetRight;
                            state.statusGuard.setLayoutParams(lp2);
                        }
                    }
                }

                View guard = state.statusGuard;
                if (guard != null) {
                    // Show follows only from the guard existing, so a guard made on an earlier
                    // pass stays shown even when the top inset is now 0.
                    show = true;
                }
                // The colour is set only while the guard is not yet visible, so it is re-read each
                // time the guard goes from hidden to shown.
                if (show && guard.getVisibility() != View.VISIBLE) {
                    View statusGuard = state.statusGuard;
                    // The light status bar flag picks the light guard colour.
                    boolean lightBackground = (statusGuard.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
                    int guardColor = lightBackground ? context.getColor(R.color.abc_decor_view_status_guard_light) : context.getColor(R.color.abc_decor_view_status_guard);

                    statusGuard.setBackgroundColor(guardColor);
                }

                // The guard consumes the top inset unless content extends under the status bar
                if (!state.extendsUnderStatus && show) {
                    newInsetTop = 0;
                }

            } else if (layoutParams.topMargin != 0) {
                // When the anchor is not shown, only the top margin is reset and the side margins
                // stay as they were.
                layoutParams.topMargin = 0;
                changed = true;
            }

            if (changed) {
                state.anchor.setLayoutParams(layoutParams);
            }
        }

        View guard = state.statusGuard;
        if (guard != null) {
            if(show) { guardVisibility = View.VISIBLE; }
            guard.setVisibility(guardVisibility);
        }

        // Example: the top inset is 63, the guard is shown and content does not extend under the
        // status bar. newInsetTop becomes 0, so new insets are built with top 0 and the left,
        // right and bottom values kept.
        if (insetTop != newInsetTop) {
            int insetLeft = insets.getSystemWindowInsetLeft();
            int insetRight = insets.getSystemWindowInsetRight();
            int insetBottom = insets.getSystemWindowInsetBottom();
            int sdk = Build.VERSION.SDK_INT;
            // All four branches build the same copy of insets.
            if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else if (sdk >= Build.VERSION_CODES.R) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else if (sdk >= Build.VERSION_CODES.Q) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else {
                builder = new WindowInsetsCompat.Builder(insets);
            }

            builder.setSystemWindowInsets(Insets.of(insetLeft, newInsetTop, insetRight, insetBottom));
            compat = builder.build();
        } else {
            compat = insets;
        }
        WindowInsets platformInsets = compat.toWindowInsets();
        // When no platform insets exist, compat is returned without being dispatched to v.
        if (platformInsets != null) {
            WindowInsets dispatched = v.onApplyWindowInsets(platformInsets);
            // Only when v's own handling changes the insets is the result rewrapped from what v
            // returned.
            if (!dispatched.equals(platformInsets)) {
                compat = WindowInsetsCompat.toWindowInsetsCompat(dispatched, v);
            }
        }
        return compat;
    }

    @Override
    public String toString()
    {
        // Kind 26 expects a Number payload and passes the builder, the value text (or "value not
        // initialized yet") and ')' to ExceptionFactory.wrap. Every other kind uses
        // Object.toString.
        switch (kind) {
            default:
                return super.toString();

            case 26:
                StringBuilder builder = new StringBuilder("NotNullProperty(");
                Number value = (Number) payload;
                return ExceptionFactory.wrap(builder,value != null ? (new StringBuilder("value=")).append(value).toString() :  "value not initialized yet", ')');
        }
    }

    @Override
    public ElementIterator iterator() {
        ArrayList list = (ArrayList) payload;
        // An empty list throws IndexOutOfBoundsException here. An enabled first element selects
        // SkippingIterator with argument 1, and any other first element selects
        // ListElementIterator.
        if (((Element) list.get(0)).isEnabled()) {
            return new SkippingIterator(list, 1);
        }
        return new ListElementIterator(list);
    }

    @Override
    public Task mapResult(Object result) {
        ResultOperation operation = (ResultOperation) result;
        Service service = ((ServiceHolder) payload).service;
        // Only a null result gives a task already completed with null. Otherwise the task
        // completes when both the wrapped service task and the client request built from the
        // service's config complete.
        return operation == null ? Tasks.forResult(null) : Tasks.whenAll(Arrays.asList(Service.wrap(service), service.client.request(null, (Config) service.config.value)));
    }

    @Override
    public boolean isSingleEnabled() {
        ArrayList list = (ArrayList) payload;
        // Size is checked first, so get(0) runs only on a list with exactly one element. The
        // result is true only when that element is enabled.
        return list.size() == 1 && ((Element) list.get(0)).isEnabled();
    }

    /**
     * Wraps status and events in a PostEventsTask and hands it to the Event payload's dispatch.
     */
    public void postEvents(ResponseStatus status, List events)
    {
        ((Event) (payload)).dispatch(new PostEventsTask(status, events));
    }
}
