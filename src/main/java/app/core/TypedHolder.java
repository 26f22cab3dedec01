package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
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
        Predicate,
        MenuItemHoverListener,
        EmojiCompat.MetadataRepoLoader,
        ListHolder,
        Mapper,
        ValueProvider,
        PreferencesSource,
        Composite,
        OnApplyWindowInsetsListener {
    /**
     * Shared kind 1 holder whose payload stays null.
     */
    public static final TypedHolder EMPTY = new TypedHolder(1, false);

    public final int kind;
    /**
     * The runtime type of payload depends on kind. Each method casts it to its own type, so a call
     * meant for another kind fails with ClassCastException, or NullPointerException when payload
     * is null.
     */
    public Object payload;
    public static TypedHolder instance;

    public TypedHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                PrefStore prefs = PrefStore.open(context);
                this.payload = prefs;
                prefs.load();
                String accountStr = prefs.getString("defaultGoogleSignInAccount");
                // The options key is read only when a non-empty default account string is stored.
                if (!TextUtils.isEmpty(accountStr)) {
                    String accountKey = prefs.getString(PrefStore.key("googleSignInOptions", accountStr));
                    if (accountKey != null) {
                        // A JSONException from the stored options is swallowed and the parse
                        // result is discarded, so bad stored data never stops construction.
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
                // Kinds other than 10, 11, 20 and 24 start with a counter at zero.
                this.payload = new AtomicInteger(0);
        }
    }

    public TypedHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The boolean is ignored and payload stays null.
     */
    public TypedHolder(int kind, boolean ignoredNone) {
        this.kind = kind;
    }

    public TypedHolder(ServiceHolder holder, String tag) {
        this.kind = 12;
        this.payload = holder;
    }

    public DrmSessionException getException()
    {
        return (DrmSessionException)payload;
    }

    @Override
    public boolean accept(Event2 eventData)
    {
        // Both branches return false. Kind 3 schedules a JobTask with delay 0, and every other
        // kind runs a LoadTask on the controller.
        switch (kind) {

            case 3:
                AdvancedSettingsScreen screen = (AdvancedSettingsScreen) payload;
                JobScheduler.schedule(screen.context, null, 0, new JobTask(screen, null, 3), 3);
                return false;

            case 0:
            default:
                HelpSection section = ((HelpSettingsItem) payload).section;
                Executor controller = section.controller;
                LoadTask loadTask = new LoadTask(section, 5);
                controller.execute(loadTask);
                return false;
        }
    }

    public String serialize(Object value) {
        StringWriter writer = new StringWriter();
        try {
            SerializerConfig config = (SerializerConfig) this.payload;
            JsonObjectWriter jsonWriter = new JsonObjectWriter(writer, config.indent, config.encoder, config.fallback, config.options);
            jsonWriter.writeObject(value);
            jsonWriter.ensureActive();
            jsonWriter.writer.flush();
        } catch (IOException e) {
        }
        return writer.toString();
    }

    public synchronized void clearStorage() {
        PrefStore prefStore = (PrefStore) payload;
        ReentrantLock reentrantLock = prefStore.lock;
        // The store's own lock is held as well as this holder's monitor, so clearing cannot
        // interleave with other holders of that lock.
        reentrantLock.lock();
        try {
            prefStore.prefs.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public PreferenceStore getPreferences() {
        return (PreferenceStore) this.payload;
    }

    /**
     * The singleton is created once, from the application context. Later calls ignore their
     * context. Kind 0 takes the default branch, so the payload is a loaded PrefStore.
     */
    public static synchronized TypedHolder getInstance(Context context) {
        TypedHolder cellLayout;
        context = context.getApplicationContext();
        synchronized (TypedHolder.class) {
            cellLayout = instance;
            if (cellLayout == null) {
                cellLayout = new TypedHolder(context, 0);
                instance = cellLayout;
            }
        }
        return cellLayout;
    }

    @Override
    public void onItemHoverExit(MenuBuilder item, MenuItem menuitem) {
        ((HandlerHolder) payload).handler.removeCallbacksAndMessages(item);
    }

    @Override
    public List getList() {
        // The list itself is returned, so callers change this holder's payload.
        return (ArrayList) payload;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback initCompleteListener) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // With zero core threads, at most one worker and core timeout on, the single thread exits
        // after 15 idle seconds. Extra tasks wait in the unbounded deque.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, timeUnit, queue, threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new InitTask(this, initCompleteListener, executor, 5));
    }

    @Override
    public void onCloseMenu(MenuBuilder item, boolean z) {
        if (item instanceof SubMenuBuilder) {
            ((SubMenuBuilder) item).getRootMenu().close(false);
        }
        MenuPresenter.Callback dispatcher = ((DispatchState) payload).next;
        if (dispatcher != null) {
            dispatcher.onCloseMenu(item, z);
        }
    }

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

    public Object getValue(KProperty property) {
        Number number = (Number) payload;
        // A non-null payload is returned as is. Null means the property was never set and is
        // reported through Preconditions.fail.
        if (number != null) {
            return number;
        }
        Preconditions.fail(PreferenceFactory.buildMessage(new StringBuilder("Property "), property.getName(), " should be initialized before get."));
        return null;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder item, MenuItem timing) {
        HandlerHolder holderState = (HandlerHolder) payload;
        // A null token removes every pending callback and message on this handler, not just those
        // for item.
        holderState.handler.removeCallbacksAndMessages(null);
        ArrayList queue = holderState.queue;
        int index = -1;
        int i = 0;
        int size = queue.size();
        // Entries are matched by identity. An item not in the queue returns here with nothing
        // reposted after the clear.
        while (true) {
            if (i >= size) {
                break;
            } else if (item == ((QueueEntry) queue.get(i)).item) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        if (index == -1) {
            return;
        }
        // nextEntry is null when item is the last entry.
        QueueEntry nextEntry = index + 1 < queue.size() ? (QueueEntry) queue.get(index + 1) : null;
        // The task runs 200 ms after now on the uptime clock. Posting with item as the token lets
        // onMenuItemClick cancel it.
        holderState.handler.postAtTime(new RescheduleTask(this, nextEntry, timing, item, 0), item, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public Object get() {
        ValueHolder typeIdHolderState = (ValueHolder) payload;
        Key key = (Key) typeIdHolderState.value;
        // The key is resolved through the shared Lookup on every call, and nothing is cached here.
        Lookup lookup = Lookup.instance;
        return lookup.resolve(key);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder item) {
        DispatchState state = (DispatchState) payload;
        // The active item is never forwarded and yields false, as does any item when there is no
        // next dispatcher.
        if (item != state.activeItem) {
            MenuPresenter.Callback dispatcher = state.next;
            if (dispatcher != null) {
                return dispatcher.onOpenSubMenu(item);
            }
        }
        return false;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat.Builder builder;
        WindowInsetsCompat compat;
        // The original top inset is kept so new insets are built only when insetTop2 ends up
        // different.
        int insetTop = insets.getSystemWindowInsetTop();
        SnackbarState snackbarManageConfigState = (SnackbarState) payload;
        Context context = snackbarManageConfigState.context;
        int insetTop2 = insets.getSystemWindowInsetTop();
        View view2 = snackbarManageConfigState.anchor;
        // 8 is View.GONE, so the guard stays hidden unless show is set.
        int i = 8;
        boolean show = false;
        // Only an anchor with margin layout params gets shifted; otherwise just the guard
        // visibility and the inset pass-through below run.
        if (view2 == null ? false : view2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) snackbarManageConfigState.anchor.getLayoutParams();
            boolean changed2 = false;

            if (snackbarManageConfigState.anchor.isShown()) {
                // The two rects are allocated once and reused on later inset passes.
                if (snackbarManageConfigState.contentInsets == null) {
                    snackbarManageConfigState.contentInsets = new Rect();
                    snackbarManageConfigState.tempInsets = new Rect();
                }
                Rect rect = snackbarManageConfigState.contentInsets;
                Rect rect2 = snackbarManageConfigState.tempInsets;
                rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup viewGroup = snackbarManageConfigState.parent;
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewUtils.computeFitSystemWindows(viewGroup, rect, rect2);
                } else {
                    // The flag is set before the reflective lookup, so a missing method is looked
                    // up only once and never retried.
                    if (!ComputeFitHelper.computed) {
                        ComputeFitHelper.computed = true;
                        try {
                            {ComputeFitHelper.computeMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                if (!ComputeFitHelper.computeMethod.isAccessible()) ComputeFitHelper.computeMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) { /* Just ignore */ }
                    }

                    // If the method is absent or invoke fails, rect keeps the raw inset values it
                    // was set to above.
                    Method method = ComputeFitHelper.computeMethod;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, rect2);
                        } catch (Exception e2) { /* Ignore */ }
                    }
                }
                int i2 = rect.top;
                int i3 = rect.left;
                int i4 = rect.right;
                ViewGroup viewGroup2 = snackbarManageConfigState.parent;
                WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(viewGroup2);
                int systemWindowInsetLeft = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetLeft();
                int systemWindowInsetRight = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetRight();
                // Margins are written only when they differ, so the anchor's layout is requested
                // only on a real change.
                if (layoutParams.topMargin != i2 || layoutParams.leftMargin != i3 || layoutParams.rightMargin != i4) {
                    layoutParams.topMargin = i2;
                    layoutParams.leftMargin = i3;
                    layoutParams.rightMargin = i4;
                    changed2 = true;
                }

                // The guard is created once, on the first positive top inset. It is full width
                // (-1), as tall as the anchor's top margin, with gravity 51 (top and left). It is
                // appended as the last child of parent.
                if (i2 > 0 && snackbarManageConfigState.statusGuard == null) {
                    View view = new View(context);
                    snackbarManageConfigState.statusGuard = view;
                    view.setVisibility(8);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    lp.leftMargin = systemWindowInsetLeft;
                    lp.rightMargin = systemWindowInsetRight;

                    snackbarManageConfigState.parent.addView(snackbarManageConfigState.statusGuard, -1, lp);
                } else {
                    // An existing guard is resized only when its height or side margins differ.
                    View view3 = snackbarManageConfigState.statusGuard;
                    if (view3 != null) {
                        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) view3.getLayoutParams();
                        if (lp2.height != layoutParams.topMargin || lp2.leftMargin != systemWindowInsetLeft || lp2.rightMargin != systemWindowInsetRight) {
                            lp2.height = layoutParams.topMargin;
                            lp2.leftMargin = systemWindowInsetLeft;
                            lp2.rightMargin = systemWindowInsetRight;
                            snackbarManageConfigState.statusGuard.setLayoutParams(lp2);
                        }
                    }
                }

                View view4 = snackbarManageConfigState.statusGuard;
                if (view4 != null) {
                    show = true;
                }
                // The colour is chosen only when the guard is about to become visible.
                if (show && view4.getVisibility() != View.VISIBLE) {
                    View statusGuard = snackbarManageConfigState.statusGuard;
                    // 8192 is the light status bar flag; it picks the light guard colour.
                    boolean lightBackground = (statusGuard.getWindowSystemUiVisibility() & 8192) != 0;
                    int textColor = lightBackground ? context.getColor(R.color.abc_decor_view_status_guard_light) : context.getColor(R.color.abc_decor_view_status_guard);

                    statusGuard.setBackgroundColor(textColor);
                }

                // The guard consumes the top inset unless content extends under the status bar
                if (!snackbarManageConfigState.extendsUnderStatus && show) {
                    insetTop2 = 0;
                }

            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                changed2 = true;
            }

            if (changed2) {
                snackbarManageConfigState.anchor.setLayoutParams(layoutParams);
            }
        }

        // Visibility is set outside the anchor branch, so the guard goes GONE whenever show stayed
        // false, such as when the anchor is not shown.
        View view5 = snackbarManageConfigState.statusGuard;
        if (view5 != null) {
            if(show) { i = 0; }
            view5.setVisibility(i);
        }

        // The other three sides are copied unchanged and the builder matches the API level.
        if (insetTop != insetTop2) {
            int insetLeft = insets.getSystemWindowInsetLeft();
            int insetRight = insets.getSystemWindowInsetRight();
            int insetBottom = insets.getSystemWindowInsetBottom();
            int i5 = Build.VERSION.SDK_INT;
            if (i5 >= 34) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else if (i5 >= 30) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else if (i5 >= 29) {
                builder = new WindowInsetsCompat.Builder(insets);
            } else {
                builder = new WindowInsetsCompat.Builder(insets);
            }

            builder.setSystemWindowInsets(Insets.of(insetLeft, insetTop2, insetRight, insetBottom));
            compat = builder.build();
        } else {
            compat = insets;
        }
        WindowInsets platformInsets = compat.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets platformInsets2 = v.onApplyWindowInsets(platformInsets);
            // Dispatched insets replace compat only if the view changed them; otherwise compat is
            // returned as built.
            if (!platformInsets2.equals(platformInsets)) {
                compat = WindowInsetsCompat.toWindowInsetsCompat(platformInsets2, v);
            }
        }
        return compat;
    }

    @Override
    public String toString()
    {
        switch (kind) {
            default:
                return super.toString();

            // For a payload of 5 the text carries "value=5". For null it carries "value not
            // initialized yet", with ')' passed as the closing character.
            case 26:
                StringBuilder stringbuilder = new StringBuilder("NotNullProperty(");
                Number obj = (Number) payload;
                return ExceptionFactory.wrap(stringbuilder,obj != null ? (new StringBuilder("value=")).append(obj).toString() :  "value not initialized yet", ')');
        }
    }

    @Override
    public ElementIterator iterator() {
        ArrayList list = (ArrayList) payload;
        // The list must be non-empty, because element 0 is read unconditionally.
        if (((Element) list.get(0)).isEnabled()) {
            return new SkippingIterator(list, 1);
        }
        return new ListElementIterator(list);
    }

    @Override
    public Task mapResult(Object obj) {
        ResultOperation operation = (ResultOperation) obj;
        Service service = ((ServiceHolder) payload).service;
        // A null operation gives a task already resolved with null. Otherwise the wrapped service
        // and the client request are combined with whenAll.
        return operation == null ? Tasks.forResult(null) : Tasks.whenAll(Arrays.asList(Service.wrap(service), service.client.request(null, (Config) service.config.value)));
    }

    @Override
    public boolean isSingleEnabled() {
        ArrayList list = (ArrayList) payload;
        // The size check comes first, so an empty list returns false without reading element 0.
        return list.size() == 1 && ((Element) list.get(0)).isEnabled();
    }

    public void postEvents(ResponseStatus status, List events)
    {
        ((Event) (payload)).dispatch(new PostEventsTask(status, events));
    }
}
