package app.core;

/** A requirement registered for terms changes, with the scheduler its prompt goes to. */
public final class RequirementListener {
    public final Requirement requirement;
    public final PromptScheduler promptManager;

    public RequirementListener(Requirement requirement, PromptScheduler promptManager) {
        this.requirement = requirement;
        this.promptManager = promptManager;
    }
}
