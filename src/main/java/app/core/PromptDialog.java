package app.core;

// The onboarding prompt whose button the dispatcher handles; its actions do not read it.
public interface PromptDialog {
}
