package app.core;

import java.util.EnumMap;
import java.util.Map;

/** The prompts' repository: which listener state answers each prompt type. */
public final class PromptRepository {
    public final Map<PromptType, ListenerState> listeners = new EnumMap<>(PromptType.class);

    public void bindListener(PromptType type, ListenerState state) {
        listeners.put(type, state);
    }
}
