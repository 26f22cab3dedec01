package app.core;

public final class IconIds {
    private IconIds() {}

    // An icon's id within an icon pack.
    public static String buildId(String iconPack, String packageName) {
        return iconPack + "/" + packageName;
    }
}
