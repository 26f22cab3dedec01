package dralalio.launcher.text;

/** A downloadable font: its family name and its variant (weight in hundreds, and whether italic). */
public final class RemoteFont {
    public final String name;
    public final int variant;
    public final boolean italic;

    public RemoteFont(String name, int variant) {
        this.name = name;
        this.variant = variant;
        this.italic = false;
    }

    // A named variant: "italic" is the regular weight in italic.
    public RemoteFont(String name, String variant) {
        this.name = name;
        this.variant = 4;
        this.italic = variant.equals("italic");
    }
}
