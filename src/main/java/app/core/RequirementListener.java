package app.core;

/** A requirement registered for terms changes, with the scheduler its prompt goes to. */
public final class RequirementListener {
    public final Requirement requirement;
    public final PromptScheduler promptManager;

    // The app's one prompt queue.
    public RequirementListener(Requirement requirement) {
        this(requirement, org.koin.java.KoinJavaComponent.<PromptScheduler>get(PromptScheduler.class));
    }

    public RequirementListener(Requirement requirement, PromptScheduler promptManager) {
        this.requirement = requirement;
        this.promptManager = promptManager;
    }
}
