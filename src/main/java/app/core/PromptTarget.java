package app.core;

/** The app whose notifications a prompt asks the user to enable. */
public final class PromptTarget {
    public final String packageName;

    public PromptTarget(String packageName) {
        this.packageName = packageName;
    }
}
