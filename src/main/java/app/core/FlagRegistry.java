package app.core;

import java.util.Arrays;
import java.util.List;

/** Every configuration flag that TypeTag reads, so that they are all known before one is read. */
public final class FlagRegistry {
    public static final List<ConfigFlag> ALL = Arrays.asList(BooleanFlags.tag16Flag, ExtraBooleanFlags.tag17Flag,
            PrimaryFlags.tag18Flag, PrimaryFlags.tag19Flag, PrimaryFlags.tag20Flag, PrimaryFlags.tag21Flag,
            PrimaryFlags.tag22Flag, PrimaryFlags.tag23Flag, PrimaryFlags.tag24Flag, PrimaryFlags.tag25Flag,
            PrimaryFlags.tag26Flag, PrimaryFlags.defaultTagFlag, SecondaryFlags.tag27Flag, SecondaryFlags.tag28Flag);

    private FlagRegistry() {}
}
