/*
 * onCreate inflates the layout, keeps the two guidelines and the theme list, and launches
 * loadThemes in the lifecycle scope with the ThemeStore taken from Koin. loadThemes is a
 * continuation state machine: at label 0 it asks for the first value of the store's themes flow
 * and may suspend, and on resumption at label 1 it takes that value from the frame. The list then
 * gets a TextListAdapter over that single snapshot, so later values of the flow are not shown.
 */
package dralalio.launcher.themes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Launcher;
import app.core.TextListAdapter;
import app.core.ThemeStore;
import app.core.ThemesActivityContinuation;
import app.core.ThemesCompanion;

import dralalio.launcher.R;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowKt;

import org.koin.java.KoinJavaComponent;

/** The user's themes. */
public final class ThemesActivity extends AppCompatActivity {
    public static final ThemesCompanion Companion = new ThemesCompanion();

    // The window-insets listener moves these to the system bars' insets.
    public Guideline topGuideline;
    public Guideline bottomGuideline;
    private RecyclerView themeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.themes_activity);
        topGuideline = findViewById(R.id.guideline_top);
        bottomGuideline = findViewById(R.id.guideline_bottom);
        themeList = findViewById(R.id.theme_list);
        themeList.setLayoutManager(new LinearLayoutManager(this));
        ThemeStore store = KoinJavaComponent.get(ThemeStore.class);
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0,
                (scope, cont) -> loadThemes(store, (Continuation) cont), 3);
    }

    /** Shows the themes that the store holds when the screen starts. */
    public final Object loadThemes(ThemeStore store, Continuation cont) {
        ThemesActivityContinuation frame;
        // A frame handed back on resumption has the sign bit of label set; clearing it reuses that
        // frame, while the first call wraps the caller's continuation in a new one.
        if (cont instanceof ThemesActivityContinuation && (((ThemesActivityContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (ThemesActivityContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ThemesActivityContinuation(this, cont);
        }
        Object themes;
        if (frame.label == 0) {
            frame.flow = store.themes;
            frame.label = 1;
            themes = FlowKt.first(frame.flow, frame);
            if (themes == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return themes;
            }
        } else {
            // Rethrows a failure of first, such as a NoSuchElementException when the flow
            // completes without a value.
            ResultKt.throwOnFailure(frame.result);
            themes = frame.result;
        }
        themeList.setAdapter(new TextListAdapter((List<?>) themes));
        return Unit.INSTANCE;
    }
}
