/*
 * Shows the backend's wallpaper collection in a three-column grid: onCreate sets up the views and
 * launches loadWallpapers in the activity's lifecycle scope. loadWallpapers is a suspending step
 * kept in a frame whose label tells a first entry (0) from a resume (1). On first entry it starts
 * an async fetch from the Koin-provided WallpaperRepository on the IO dispatcher and awaits it,
 * handing the suspend marker back if the result is not ready. Once the list is in hand, by either
 * path, it is bound to the grid through a TextListAdapter, so the views must be found before the
 * load is launched.
 */
package dralalio.launcher.theming.wallpapers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ErrorHandler;
import app.core.ErrorPresenter;
import app.core.Launcher;
import app.core.StatefulTask;
import app.core.TextListAdapter;
import app.core.WallpaperCollectionContinuation;
import app.core.WallpaperRepository;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ServerConnectionException;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.koin.java.KoinJavaComponent;

/** The wallpaper collection that the app's backend offers, in a grid. */
public final class WallpaperCollectionActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1;
    /**
     * Lazy, so the ErrorPresenter and its ErrorHandler lookup are made only on first use, after
     * the activity exists.
     */
    public final Lazy<ErrorPresenter> errorPresenter = LazyKt.lazy(() -> new ErrorPresenter(this, KoinJavaComponent.get(ErrorHandler.class)));
    public MotionLayout motionHost;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_collection_activity);
        motionHost = findViewById(R.id.motion_layout);
        recyclerView = findViewById(R.id.wallpaper_grid);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0,
                (scope, cont) -> loadWallpapers(this, (Continuation) cont), 3);
    }

    /**
     * Fetches the collection off the main thread and shows it in the grid. A backend failure is
     * shown, and the collection is loaded again (StatefulTask 24).
     */
    public static Object loadWallpapers(WallpaperCollectionActivity activity, Continuation cont) {
        WallpaperCollectionContinuation frame;
        // The high bit of label marks a resume of this call; clearing it leaves the state number,
        // and any other continuation gets a new frame.
        if (cont instanceof WallpaperCollectionContinuation && (((WallpaperCollectionContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (WallpaperCollectionContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new WallpaperCollectionContinuation(activity, cont);
        }
        Object wallpapers;
        try {
            if (frame.label == 0) {
                // The grid is kept in the frame so that the resumed call binds the adapter to the
                // same view.
                frame.view = activity.recyclerView;
                WallpaperRepository repository = KoinJavaComponent.get(WallpaperRepository.class);
                // The fetch runs in the lifecycle scope, so it is cancelled along with the
                // activity's scope.
                frame.pendingResult = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(),
                        CoroutineStart.DEFAULT, (scope, c) -> repository.fetchWallpapers());
                // Set before await so that a resume reads frame.result instead of fetching again.
                frame.label = 1;
                wallpapers = frame.pendingResult.await(frame);
                if (wallpapers == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return wallpapers;
                }
            } else {
                // A failed fetch is rethrown here, so a backend failure after a resume reaches the
                // same catch.
                ResultKt.throwOnFailure(frame.result);
                wallpapers = frame.result;
            }
        } catch (ServerConnectionException e) {
            new StatefulTask(24, activity, e).invoke();
            return Unit.INSTANCE;
        }
        // The fetch must yield a List; anything else fails the cast.
        frame.wallpapers = (List) wallpapers;
        frame.view.setAdapter(new TextListAdapter(frame.wallpapers));
        return Unit.INSTANCE;
    }
}
