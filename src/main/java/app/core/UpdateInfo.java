package app.core;

/** The app update to ask the store for: the package to update. */
public final class UpdateInfo {
    public final String packageName;

    public UpdateInfo(String packageName) {
        this.packageName = packageName;
    }
}
