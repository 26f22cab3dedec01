package app.core;

/** Whether a prompt's listener reacts; off until it is bound. */
public final class PromptListener {
    public boolean enabled;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
