package app.core;

import java.util.regex.Pattern;

/** The stored app icons: the App rows of the launcher database. */
public final class IconRepository {
    // characters that file systems or MediaStore refuse in a file name
    public static final Pattern INVALID_NAME_PATTERN = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]");

    public final IconStore iconStore;

    public IconRepository(BookDao iconStore) {
        this.iconStore = new IconStore(iconStore);
    }
}
