package dralalio.launcher.themes;

/** Credits for a theme's artist: name, social handle and a "see more" link. */
public final class ArtistInformation {
    public final String name;
    public final String handle;
    public final String seeMoreLink;

    private ArtistInformation(String name, String handle, String seeMoreLink) {
        this.name = name;
        this.handle = handle;
        this.seeMoreLink = seeMoreLink;
    }

    public static final class Factory {
        private Factory() {
        }

        public static ArtistInformation create(String name, String handle, String url) {
            return new ArtistInformation(name, handle, url);
        }
    }
}
