package dralalio.launcher.text;

/** A downloadable font: its family name and its variant. */
public final class RemoteFont {
    public final String name;
    public final int variant;

    public RemoteFont(String name, int variant) {
        this.name = name;
        this.variant = variant;
    }
}
