package app.core;

import java.util.Comparator;

/** Orders the licences screen's entries by name; the id tells the libraries' list from the fonts'. */
public final class IntBox implements Comparator<LicenseEntry> {
    public final int id;

    public IntBox(int id) {
        this.id = id;
    }

    @Override
    public int compare(LicenseEntry a, LicenseEntry b) {
        return a.title.compareTo(b.title);
    }
}
