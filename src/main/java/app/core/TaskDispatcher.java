/*
 * Runs one of many small jobs chosen by an integer kind, with payload cast to whatever type that
 * kind expects. Both fields are fixed at construction, so one instance always performs the same
 * job each time invoke is called. Kinds 0 to 27 have their own cases, and any other kind treats
 * payload as a Worker and runs doWork. Every case returns a value. Anything thrown, including
 * checked exceptions from class-path scanning or Callable.call, leaves invoke unchanged through
 * sneakyThrow. A payload of the wrong type for its kind fails with a ClassCastException when the
 * case casts it.
 */
package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth;
import dralalio.launcher.theming.AppThemeManager;
import app.core.ThemeManager;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TaskDispatcher
        implements ResultProvider {

    /**
     * Selects the case in invoke; values outside 0 to 27 fall to the Worker default rather than
     * failing.
     */
    public final int kind;

    /**
     * Interpreted only by the case matching kind, and the expected type differs from case to case.
     */
    public final Object payload;

    public TaskDispatcher(
            int kind, Object payload) {

        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Cases that only cause side effects return Unit.INSTANCE, so every kind yields a value.
     */
    @Override
    public final Object invoke() {

        // The single catch covers every case, so exceptions from any branch leave through the same
        // rethrow path.
        try {

            switch (this.kind) {
                case 0: {

                    DelegatingTask task =
                            (DelegatingTask) this.payload;

                    // Applies the stored function to its stored argument and returns whatever the
                    // function returns.
                    return task.function.invoke(
                            task.argument);
                }
                case 1: {

                    ContextHolder holder =
                            (ContextHolder) this.payload;

                    Context context =
                            (Context) holder.heldContext;

                    // The theme color for onWallpaperColor, read from the given context, tints the
                    // dashed squircle drawable, which is loaded through the W10 stroke-width
                    // context.
                    int color =
                            ThemeUtils.resolveColor(
                                    context,
                                    R.attr.onWallpaperColor,
                                    null,
                                    6);

                    Drawable drawable =
                            AnyconsStrokeWidth.W10.getStrokeContext(context)
                                    .getDrawable(R.drawable.ic_ip_act_dashed_squircle);

                    // The result of tintDrawable is not used; the same drawable object loaded
                    // above is what the case returns.
                    ThemeUtils.tintDrawable(
                            drawable,
                            color);

                    return drawable;
                }
                case 2: {

                    Input parserState =
                            (Input) this.payload;

                    // Builds a parse error that quotes the unread remainder; a rest of "abc" gives
                    // "Unexpected end of input: yet to parse 'abc'".
                    return StringBuilderUtils.appendAndBuild(
                            new StringBuilder("Unexpected end of input: yet to parse '"),
                            parserState.readRest(),
                            "'");
                }
                case 3: {

                    ContextRef holder =
                            (ContextRef) this.payload;

                    Context context =
                            holder.context;

                    Context appContext =
                            context.getApplicationContext();

                    // Prefers the application context and falls back to the given context only
                    // when getApplicationContext returns null.
                    return new AppContextSource(
                            new ContextRef(
                                    (appContext != null) ? appContext : context));
                }
                case 4: {

                    ViewHolderTask holder =
                            (ViewHolderTask) this.payload;

                    // Tears the list down in order: hide the progress view, clear the submitted
                    // data, detach the adapter, then empty the recycled pool so no view holders
                    // stay cached.
                    holder.progressView.setVisibility(
                            View.INVISIBLE);

                    holder.adapterHolder.submitList(
                            null);

                    RecyclerView recyclerView =
                            holder.recyclerView;

                    recyclerView.setAdapter(null);

                    recyclerView.getRecycledViewPool().clear();

                    return Unit.INSTANCE;
                }
                case 5: {

                    AppThemeManager themeManager =
                            (AppThemeManager) this.payload;

                    // The OPAL sticker palette, every registered theme and the default palette
                    // feed the builder; the trailing null, 0 and 24 are passed through unchanged.
                    return new PaletteBuilder(
                            new ColorPaletteHolder(
                                    AnyconsConfig.Sticker.ColorPalette.OPAL),
                            themeManager.themeRegistry.values(),
                            themeManager
                                    .getDefaultPalette(),
                            null,
                            0,
                            24);
                }
                case 6: {

                    // Collects class-path roots as pairs of a file system and a path inside it,
                    // first plain directories and then jar archives.
                    ResourceScanner scanner =
                            (ResourceScanner) this.payload;

                    ClassLoader loader =
                            scanner.loader;
                    FileSystemBase owner =
                            scanner.owner;

                    // Class path roots that are plain directories
                    ArrayList<URL> directoryUrls =
                            Collections.list(
                                    loader.getResources(""));

                    ArrayList<Pair<FileSystemBase, FilePath>> directoryRoots =
                            new ArrayList<>();

                    int directoryCount = directoryUrls.size();
                    int directoryIndex = 0;

                    while (directoryIndex < directoryCount) {

                        URL url = directoryUrls.get(directoryIndex);

                        directoryIndex++;

                        Pair<FileSystemBase, FilePath> root;

                        // Only file: URLs become directory roots; any other protocol, such as
                        // jar:, is skipped here.
                        if (!Objects.equals(url.getProtocol(), "file")) {

                            root = null;
                        } else {

                            String separator = FilePath.SEPARATOR;

                            // toURI can throw a checked URISyntaxException, which reaches the
                            // caller through the catch below.
                            FilePath path =
                                    FilePaths.fromFile(new File(url.toURI()));

                            root = new Pair<>(owner, path);
                        }

                        if (root != null) {

                            directoryRoots.add(root);
                        }
                    }

                    // Class path roots that are jar files, found through their manifests
                    ArrayList<URL> manifestUrls =
                            Collections.list(
                                    loader.getResources(
                                            "META-INF/MANIFEST.MF"));

                    ArrayList<Pair<FileSystemBase, FilePath>> jarRoots =
                            new ArrayList<>();

                    int manifestCount = manifestUrls.size();
                    int manifestIndex = 0;

                    while (manifestIndex < manifestCount) {

                        String location = manifestUrls.get(manifestIndex).toString();

                        manifestIndex++;

                        int suffixStart;
                        Pair<FileSystemBase, FilePath> root;

                        // Only jar:file: URLs containing "!" count; suffixStart is assigned only
                        // when the prefix test passes.
                        if (location.startsWith("jar:file:")
                                && (suffixStart = location.lastIndexOf("!")) != -1) {

                            String separator = FilePath.SEPARATOR;

                            // For "jar:file:/x/lib.jar!/META-INF/MANIFEST.MF", substring(4,
                            // suffixStart) drops "jar:" and everything from "!", leaving
                            // "file:/x/lib.jar" to open as an archive.
                            ArchiveFileSystem archive =
                                    ArchiveOpener.open(
                                            FilePaths.fromFile(
                                                    new File(URI.create(location.substring(4, suffixStart)))),
                                            owner,
                                            new EntryFilter(21));

                            // Each jar contributes its archive paired with the fixed root path,
                            // not the manifest's own location.
                            FilePath rootPath = ResourceScanner.ROOT;

                            root = new Pair<>(archive, rootPath);
                        } else {

                            root = null;
                        }

                        if (root != null) {

                            jarRoots.add(root);
                        }
                    }

                    // The result is a new list with all directory roots before all jar roots.
                    return CollectionsKt.plus(
                            directoryRoots, jarRoots);
                }
                case 7: {

                    Callable<?> callable =
                            (Callable<?>) this.payload;

                    // Whatever call throws, checked or not, is rethrown unchanged by the catch.
                    return callable.call();
                }
                case 8: {

                    Runnable runnable =
                            (Runnable) this.payload;

                    runnable.run();

                    // A Runnable has no result, so Unit stands in as the return value.
                    return Unit.INSTANCE;
                }
                case 9: {

                    DialogHost host =
                            (DialogHost) this.payload;

                    return DialogModelFactory.create(host);
                }
                case 10: {

                    HandlerHost host =
                            (DefaultHandlerHost) this.payload;

                    // Removal is requested with a newly built ClickAction for the same host; the
                    // handler's own matching decides what is removed.
                    host.getHandler().remove(
                            new ClickAction(0, host));

                    return Unit.INSTANCE;
                }
                case 11: {

                    ControllerHolder holder =
                            ((ControllerOwner) this.payload).controller;

                    BaseDatabase database =
                            holder.database;

                    ControllerAction action =
                            new ControllerAction(holder, 0);

                    // Runs the controller action against the holder's database, with null as the
                    // first argument.
                    database.execute(null, action);

                    return Unit.INSTANCE;
                }
                case 12: {

                    ModelHolder holder =
                            (ModelHolderImpl) this.payload;

                    ScopedModel model =
                            (ScopedModel) holder.target;

                    // The launch is started before the model's job is cleared and the holder
                    // emptied.
                    Launcher.launch(
                            model.scope,
                            null,
                            0,
                            new LaunchBlock(
                                    model, null, 3),
                            3);

                    model.job = null;

                    holder.clear();

                    return Unit.INSTANCE;
                }
                case 13: {

                    String raw = ((TextEntry) this.payload).text;

                    int maxLength =
                            raw.length();

                    // Initial capacity is the text length capped at 16: a 5-character text
                    // reserves 5, a 40-character text reserves 16 and grows as needed; empty text
                    // yields "".
                    int capacity =
                            (maxLength <= 16) ? maxLength : 16;

                    StringBuilder output =
                            new StringBuilder(capacity);
                    int i = 0;
                    int len = raw.length();

                    // Drops every \u0017 character
                    while (i < len) {

                        char current = raw.charAt(i);

                        boolean accepted =
                                (current != 23);

                        if (accepted) {

                            output.append(current);
                        }

                        ++i;
                    }

                    return output.toString();
                }
                case 14: {

                    LoadParams params =
                            (LoadParams) this.payload;

                    // Resolves the parameters against their own source field.
                    return ParamsResolver.resolve(
                            params,
                            params.source);
                }
                case 15: {

                    ReleasableResource resource =
                            (ReleasableResource) this.payload;

                    // Release runs only while the released flag is unset, so invoking this after
                    // release does nothing.
                    if (!resource.released) {

                        resource.release();
                    }

                    return Unit.INSTANCE;
                }
                case 16: {

                    LoadingScreen holder =
                            (LoadingScreen) this.payload;

                    LottieAnimationView view =
                            (LottieAnimationView) holder.rootView.findViewById(
                                    R.id.loading_animation_view);

                    // Fails with a NullPointerException when the root view has no view with that
                    // id, instead of returning null.
                    java.util.Objects.requireNonNull(view);

                    return view;
                }
                case 17: {

                    ContextOwner holder =
                            (ContextOwner) this.payload;

                    Context context =
                            holder.context;

                    return new ContextResource(
                            context, 1);
                }
                case 18: {

                    dralalio.launcher.theming.AppThemeManager app =
                            (dralalio.launcher.theming.AppThemeManager) this.payload;

                    // Names the wallpapers directory under the app's internal files directory;
                    // constructing the File does not create it.
                    return new File(
                                    app.context.getFilesDir(),
                                    "wallpapers");
                }
                case 19: {

                    SearchSubmitTask task =
                            (SearchSubmitTask) this.payload;

                    kotlin.Unit event =
                            Unit.INSTANCE;

                    SearchQuery query =
                            task.query;

                    HomeActivity activity =
                            task.activity;

                    String input =
                            SearchQueries.textOf(
                                    query);

                    SearchModeHost host =
                            task.host;

                    // Outside SEARCH mode the case does nothing and just returns Unit.
                    if (host.getMode() == LauncherMode.SEARCH) {

                        // A leading slash marks a command
                        if (input.length() > 0 && input.charAt(0) == '/') {

                            String commandText =
                                    input.substring(1);

                            CommandContext commandContext =
                                    task.commandContext;

                            SlashCommand command =
                                    SlashCommandParser.parse(commandText, commandContext);

                            // When parsing yields no command, control falls through to showing the
                            // presenter, as for plain text.
                            if (command != null) {

                                // The command runs in the activity's lifecycle scope, and the
                                // return skips showing the presenter.
                                Launcher.launch(
                                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
                                        null,
                                        0,
                                        new LaunchBlock(task, command, null, 24),
                                        3);

                                return event;
                            }
                        }

                        Presenter presenter =
                                activity.activePresenter;

                        host.show(
                                presenter, 1);
                    }

                    return event;
                }
                case 20: {

                    ContextOwner owner =
                            (ContextOwner) this.payload;

                    Context context =
                            owner.context;

                    ComponentContainer container;

                    // The container is created lazily under the class lock, so concurrent first
                    // calls build only one; the read also happens inside the lock.
                    synchronized (ComponentRegistry.class) {

                        if (ComponentRegistry.instance == null) {

                            Context applicationContext =
                                    context.getApplicationContext();

                            // The module gets the application context when available, otherwise
                            // the context that was passed in.
                            AppModule module =
                                    new AppModule(
                                            (applicationContext != null) ? applicationContext : context);

                            ComponentRegistry.instance =
                                    new ComponentContainer(module);
                        }

                        container = ComponentRegistry.instance;
                    }

                    // The factory is cast and asked for the app component on every call; the
                    // container itself is shared.
                    return (AppComponent) ((ComponentFactory) container.factory).get();
                }
                case 21: {

                    return ((DelegateHolder) this.payload).delegate.get();
                }
                case 22: {

                    // Returns null when the telephony service is not available; no check is made
                    // here.
                    return androidx.core.content.ContextCompat.getSystemService(
                            ((ContextOwner) this.payload).context,
                            TelephonyManager.class);
                }
                case 23: {

                    VersionTriple data =
                            (VersionTriple) this.payload;

                    BigInteger upper =
                            BigInteger.valueOf(
                                    data.major);

                    BigInteger middlePart =
                            BigInteger.valueOf(
                                    data.minor);

                    BigInteger lowerPart =
                            BigInteger.valueOf(
                                    data.patch);

                    // Packs the three parts into one number: major above bit 64, minor in bits 32
                    // to 63, patch in bits 0 to 31. For 1.2.3 this gives 2^64 + 2·2^32 + 3 =
                    // 18446744082299486211. Fields stay apart only while minor and patch fit in 32
                    // unsigned bits.
                    upper = upper.shiftLeft(32);

                    upper = upper.or(middlePart);

                    upper = upper.shiftLeft(32);

                    upper = upper.or(lowerPart);

                    return upper;
                }
                case 24: {

                    PowerManager powerManager =
                            androidx.core.content.ContextCompat.getSystemService(
                                    ((ContextOwner) this.payload).context,
                                    PowerManager.class);

                    // A missing service is reported through Preconditions.fail instead of being
                    // returned; the last return is reached only if that call returns.
                    if (powerManager != null) {

                        return powerManager;
                    }

                    Preconditions.fail(
                            "Required value was null.");

                    return powerManager;
                }
                case 25: {

                    UpdateRequest params =
                            (UpdateRequest) this.payload;

                    // Applies the update and returns Unit, since the applier's result is not used.
                    UpdateApplier.apply(params);

                    return Unit.INSTANCE;
                }
                case 26: {

                    ContextOwner owner =
                            (ContextOwner) this.payload;

                    // Returns the process-wide WorkManager implementation for the owner's context.
                    return androidx.work.impl.WorkManagerImpl.getInstance(
                            owner.context);
                }
                case 27: {

                    androidx.work.impl.WorkManagerImpl workManager =
                            (androidx.work.impl.WorkManagerImpl) this.payload;

                    WorkDatabase workDatabase =
                            workManager.getWorkDatabase();

                    Context context =
                            workManager.getApplicationContext();

                    // From API 34 on, WorkManager's own job scheduler is cleared first, before the
                    // app's default JobScheduler is handled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                        androidx.work.impl.background.systemjob.JobSchedulerExtKt.getWmJobScheduler(
                                context).cancelAll();
                    }

                    JobScheduler jobScheduler =
                            (JobScheduler) context
                                    .getSystemService(Context.JOB_SCHEDULER_SERVICE);

                    // Every pending job is cancelled by id; a null or empty list skips the loop.
                    ArrayList<?> infos =
                            JobSchedulerHelper.getPendingJobs(
                                    context, jobScheduler);

                    if ((infos != null) && !infos.isEmpty()) {

                        for (Object next : infos) {

                            JobInfo info =
                                    (JobInfo) next;

                            JobSchedulerHelper.cancelJob(
                                    jobScheduler, info.getId());
                        }
                    }

                    // Scheduled work is reset after the jobs are cancelled and before
                    // rescheduling, so the scheduler sees that work as unscheduled again.
                    int remaining =
                            workDatabase.workSpecDao().resetScheduledState();

                    // Hands the stored work to the configured schedulers again, rebuilding the
                    // jobs that were just cancelled.
                    androidx.work.impl.Schedulers.schedule(
                            workManager.getConfiguration(),
                            workDatabase,
                            workManager.getSchedulers());

                    return Unit.INSTANCE;
                }
                default:
                    // Any kind without its own case runs the payload as a Worker and returns its
                    // result.
                    return ((Worker) this.payload).doWork();
            }
        } catch (Throwable thrown) {

            // sneakyThrow never returns normally; the throw only lets this branch end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {

        // The cast to T is erased at runtime, so the original Throwable is thrown as-is, and the
        // call site's inferred type needs no throws clause.
        throw (T) thrown;
    }
}
