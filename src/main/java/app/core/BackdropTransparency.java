package app.core;

public final class BackdropTransparency {
    private BackdropTransparency() {}

    // the backdrop transparency setting's name under key
    public static String create(Keys key) {
        return "backdrop_transparency_" + key.name;
    }
}
