package dralalio.launcher.ataglance.clock;

/** Where a horizontal clock sits (ObjectProvider 4 gives its serializer); no line names its values. */
public enum HorizontalClockAlignment {
}
