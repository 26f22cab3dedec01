/*
 * Defines a fixed set of credit entries for theme artwork, each a public constant
 * ArtistInformation built once, when the class first loads, through
 * ArtistInformation.Factory.create. The class is abstract and holds nothing but these shared
 * constants.
 */
package dralalio.launcher.themes;

public abstract class Artists {
    /**
     * Arguments run display name, handle, then profile address, in the same order for every entry.
     */
    public static final ArtistInformation alexRowan = ArtistInformation.Factory.create("Alex Rowan", "alexrowan", "https://portfolio.example/alexrowan");
    public static final ArtistInformation blairQuinn = ArtistInformation.Factory.create("Blair Quinn", "blairquinn", "https://photos.example/blairquinn_art");
    public static final ArtistInformation caseyFrost = ArtistInformation.Factory.create("Casey Frost", "caseyfrost", "https://videos.example/channel/caseyfrost");
    public static final ArtistInformation drewMarlow = ArtistInformation.Factory.create("Drew Marlow", "drewmarlow", "https://photos.example/drewmarlow");
    public static final ArtistInformation emeryLake = ArtistInformation.Factory.create("Emery Lake", "emerylake", "https://photos.example/emerylake9");
    public static final ArtistInformation finleyStone = ArtistInformation.Factory.create("Finley Stone", "finleystone", "https://portfolio.example/finleystone");
}
