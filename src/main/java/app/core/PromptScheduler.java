package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Queues the prompts to show, each with the host that asked for it, in the order asked. */
public final class PromptScheduler {
    public final Map<PromptType, Object> requested = new LinkedHashMap<>();

    public void dispatch(PromptType type, Object host) {
        requested.put(type, host);
    }

    public void show(PromptType type, Object host) {
        dispatch(type, host);
    }
}
