package app.core;

/** A tip or prompt that the launcher may show: whether it is due, and its dialog. */
public interface Requirement {
    boolean shouldShowTip(PromptType type);

    Dialog createTipMessage(PromptType type, RequirementHost host);
}
