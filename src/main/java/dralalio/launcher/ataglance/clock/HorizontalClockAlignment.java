package dralalio.launcher.ataglance.clock;

/** Where a horizontal clock sits across the screen. */
public enum HorizontalClockAlignment {
    START,
    CENTER,
    END
}
