package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/** The media section's state: its prompt flags, the prompt queue and its pending entries. */
public final class MediaSectionState extends SectionState {
    public final BufferedSink sink;
    public final TipManager tipManager;
    public final List<Object> pending = new ArrayList<>();
    // Whether the media section is switched on; changes are acted on only while it is.
    public boolean enabled;

    public MediaSectionState(BufferedSink sink, TipManager tipManager) {
        this(sink, tipManager, null);
    }

    public MediaSectionState(BufferedSink sink, TipManager tipManager, CoroutineScope scope) {
        super(scope);
        this.sink = sink;
        this.tipManager = tipManager;
    }

    // The section's source changed: the permission prompt is asked for again.
    public void refresh() {
        tipManager.dispatch(PromptType.MEDIA_SECTION_PERMISSION_PROMPT, this);
    }
}
