package app.core;

// How many items a settings switch would act on.
public final class ToggleState {
    public final int count;
    public boolean enabled;

    public ToggleState(int count) {
        this.count = count;
    }
}
