package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tip manager: the requirements that asked for their prompt, each under its prompt type, in the
 * order asked. The home screen, when shown, shows the prompt of the first that is due.
 */
public final class TipManager {
    public final Map<PromptType, Object> requested = new LinkedHashMap<>();

    public void dispatch(PromptType type, Object host) {
        requested.put(type, host);
    }

    // Null when no requirement is due; sources that are no Requirement have no prompt to ask.
    public android.app.AlertDialog showFirstDue(RequirementHost host) {
        for (Map.Entry<PromptType, Object> entry : requested.entrySet()) {
            if (entry.getValue() instanceof Requirement && ((Requirement) entry.getValue()).shouldShowTip(entry.getKey())) {
                return ((TermsDialog) host.activity).show(((Requirement) entry.getValue()).createTipMessage(entry.getKey(), host));
            }
        }
        return null;
    }
}
