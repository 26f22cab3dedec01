/*
 * Checks three ActionDispatcher4 kinds. Kind 0 binds a RowSpec's columns into a SQLite program
 * through a RowWriter, one bind call per column in column order, picked by each column's kind
 * code. Kinds 7 and 10 swap the font or the text colour strategy in a ThemeEditor's state flow
 * while leaving every other part of the config as the same instance. Kind 5 delivers item lists to
 * an ItemLoader, where only the first delivery while the owner is loading fills the state and ends
 * the wait.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
public class ActionDispatcher4RowAndThemeTest {

    /** Records each bind as "kind index value". */
    private static final class RecordingProgram implements SupportSQLiteProgram {
        final List<String> binds = new ArrayList<>();

        @Override public void bindNull(int index) { binds.add("null " + index); }
        @Override public void bindLong(int index, long value) { binds.add("long " + index + " " + value); }
        @Override public void bindDouble(int index, double value) { binds.add("double " + index + " " + value); }
        @Override public void bindString(int index, String value) { binds.add("string " + index + " " + value); }
        /**
         * Blobs are recorded by length, so a new array compares by its size.
         */
        @Override public void bindBlob(int index, byte[] value) { binds.add("blob " + index + " " + value.length); }
        /**
         * Empties the record, matching what clearing the bindings means.
         */
        @Override public void clearBindings() { binds.clear(); }
        @Override public void close() { }
    }

    @Test
    public void bindsEveryColumnByItsKind() {
        // Columns are numbered from 1, as SQLite bind indexes are, so each array is indexed 1 to 5
        // here.
        RowSpec spec = new RowSpec(5);
        // Kind codes: 1 null, 2 double, 3 long, 4 string, 5 blob, as the expected binds show.
        spec.kinds[1] = 1;
        spec.kinds[2] = 2;
        spec.floatValues[2] = 1.5;
        spec.kinds[3] = 3;
        spec.intValues[3] = 7;
        spec.kinds[4] = 4;
        spec.stringValues[4] = "a";
        spec.kinds[5] = 5;
        spec.byteValues[5] = new byte[3];
        RecordingProgram program = new RecordingProgram();

        assertSame(Unit.INSTANCE, new ActionDispatcher4(0, spec).invoke(new RowWriter(program)));

        // The binds come out in column order, one per column.
        assertEquals(Arrays.asList("null 1", "double 2 1.5", "long 3 7", "string 4 a", "blob 5 3"), program.binds);
    }

    @Test
    public void nullTextStopsTheRowAfterEarlierColumns() {
        // Column 2 is a string column whose value is left null.
        RowSpec spec = new RowSpec(3);
        spec.kinds[1] = 3;
        spec.intValues[1] = 4;
        spec.kinds[2] = 4;
        spec.kinds[3] = 3;
        RecordingProgram program = new RecordingProgram();
        try {
            new ActionDispatcher4(0, spec).invoke(new RowWriter(program));
            fail();
        } catch (IllegalStateException expected) {
            // Kotlin's message for a required value that is null.
            assertEquals("Required value was null.", expected.getMessage());
        }
        // Column 1 was bound before the failure and column 3 never was, so the row stops where the
        // null is met.
        assertEquals(Arrays.asList("long 1 4"), program.binds);
    }

    @Test
    public void themeEditorReplacesOnlyTheGivenPart() {
        IconConfiguration icons = new IconConfiguration();
        FontConfiguration oldFont = new FontConfiguration();
        ThemeColor color = new ThemeColor();
        TextColorStrategy oldTextColor = new TextColorStrategy();
        AtAGlanceConfiguration glance = new AtAGlanceConfiguration();
        // The config holds a name (null here), icons, font, colour, text colour, glance and a
        // scale of 1.5.
        MutableStateFlow holder = StateFlowKt.MutableStateFlow(new ThemeConfig(null, icons, oldFont, color, oldTextColor, glance, 1.5f));
        ThemeEditor editor = new ThemeEditor("Mine", holder);
        FontConfiguration newFont = new FontConfiguration();
        TextColorStrategy newTextColor = new TextColorStrategy();

        // Kind 7 replaces the font and kind 10 the text colour strategy.
        new ActionDispatcher4(7, newFont).invoke(editor);
        new ActionDispatcher4(10, newTextColor).invoke(editor);

        ThemeConfig config = (ThemeConfig) holder.getValue();
        // Untouched parts are the very same instances, not copies.
        assertSame(icons, config.iconConfiguration);
        assertSame(newFont, config.fontConfiguration);
        assertSame(color, config.themeColor);
        assertSame(newTextColor, config.textColorStrategy);
        assertSame(glance, config.glanceConfiguration);
        assertEquals(1.5f, config.scale, 0f);
    }

    @Test
    public void firstDeliveryWhileLoadingEndsTheWaitOnce() {
        int[] loaded = {0};
        // The owner starts out loading, and its callback counts each time the wait ends.
        ItemLoadOwner owner = new ItemLoadOwner(true, () -> {
            loaded[0]++;
            return Unit.INSTANCE;
        });
        ItemListState state = new ItemListState();
        ItemLoader loader = new ItemLoader(state, owner, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        ActionDispatcher4 deliver = new ActionDispatcher4(5, loader);

        deliver.invoke(Arrays.asList("a", "b"));
        // A second delivery once loading has ended changes neither the items nor the count.
        deliver.invoke(Arrays.asList("c"));

        assertArrayEquals(new Object[]{"a", "b"}, state.items.toArray());
        // A non-empty first delivery sets a positive sentiment.
        assertEquals(Sentiment.POSITIVE, state.sentiment);
        assertEquals(1, loaded[0]);
        // The first delivery also cleared the owner's loading flag.
        assertFalse(owner.isLoading);
    }
}
