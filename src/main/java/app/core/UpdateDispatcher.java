package app.core;

/**
 * Starts an app update. As the update prompt's requirement it is checked and builds its prompt
 * under its own names, which the Requirement calls hand over to.
 */
public interface UpdateDispatcher extends Requirement {
    void dispatchUpdate();

    boolean checkUpdateState(PromptType type);

    Prompt createPrompt(PromptType type, RequirementHost host);

    @Override
    default boolean shouldShowTip(PromptType type) {
        return checkUpdateState(type);
    }

    @Override
    default Dialog createTipMessage(PromptType type, RequirementHost host) {
        return (Dialog) createPrompt(type, host);
    }
}
