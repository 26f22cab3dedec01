package app.core;

/** Whether the items an icon pack has no icon for keep their own, once the user chose so. */
public final class DefaultIconState {
    public boolean keepDefault;
}
