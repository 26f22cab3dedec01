package app.core;

import java.nio.ByteBuffer;

public final class Header {
  /**
   * Order matters because getShaLength reads index 0 and getNumberOfEntries reads index 1.
   */
  public static final Property[] properties = {
      new PropertyRef(Header.class, "shaLength", "getShaLength()I"),
      new PropertyRef(Header.class, "numberOfEntries", "getNumberOfEntries()J")
  };

  public static final HeaderCompanion Companion = new HeaderCompanion();
  public static final byte[] signature = "NLAC".getBytes(TextEncodings.ENCODING);

  public final TypedHolder shaLengthStore = new TypedHolder(26, false);
  public final TypedHolder numberOfEntriesStore = new TypedHolder(26, false);

  public Header(int offset, ByteBuffer buffer) {}

  public final int getShaLength() {
    Property p = properties[0];

    return ((Number) shaLengthStore.getValue(p)).intValue();
  }

  public final long getNumberOfEntries() {
    Property p = properties[1];

    // Read through Number and widened to long, so any numeric stored value is accepted.
    return ((Number) numberOfEntriesStore.getValue(p)).longValue();
  }
}
