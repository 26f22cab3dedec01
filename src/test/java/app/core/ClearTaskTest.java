/*
 * Checks both variants of ClearTask against a media-section state made of a sink and a tip
 * manager. Each variant requests the media-section permission prompt. Only variant 1 also empties
 * the pending entries and sets a flag on the sink.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.Unit;

import org.junit.Test;

public class ClearTaskTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with a fresh state.
     */
    private final MediaSectionState environment = new MediaSectionState(new BufferedSink(), new TipManager());

    @Test
    public void clearingVariantDropsPendingMarksTheFlagAndQueuesThePermissionPrompt() {
        environment.pending.add("stale");

        // All three invoke arguments are null, and the call returns Unit.INSTANCE.
        Object result = new ClearTask(environment, null, 1).invoke(null, null, null);

        assertSame(Unit.INSTANCE, result);
        assertEquals(0, environment.pending.size());
        // The clearing variant leaves exactly this value in the sink's flags.
        assertEquals(8192L, environment.sink.flags);
        // The prompt request is stored under its prompt type, with the state itself as the value.
        assertSame(environment, environment.tipManager.requested.get(PromptType.MEDIA_SECTION_PERMISSION_PROMPT));
    }

    @Test
    public void plainVariantKeepsPendingEntries() {
        environment.pending.add("kept");

        // Variant 0 does not empty the pending entries, but it still requests the prompt.
        new ClearTask(environment, null, 0).invoke(null, null, null);

        assertEquals(1, environment.pending.size());
        assertSame(environment, environment.tipManager.requested.get(PromptType.MEDIA_SECTION_PERMISSION_PROMPT));
    }
}
