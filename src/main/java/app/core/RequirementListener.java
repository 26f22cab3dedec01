package app.core;

/** A requirement registered for terms changes, with the scheduler its prompt goes to. */
public final class RequirementListener {
    public final Requirement requirement;
    public final TipManager promptManager;

    // The app's one prompt queue.
    public RequirementListener(Requirement requirement) {
        this(requirement, org.koin.java.KoinJavaComponent.<TipManager>get(TipManager.class));
    }

    public RequirementListener(Requirement requirement, TipManager promptManager) {
        this.requirement = requirement;
        this.promptManager = promptManager;
    }
}
