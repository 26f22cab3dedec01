/*
 * Exposes two header fields, the sha length and the number of entries, each read from a
 * TypedHolder keyed by a Kotlin property reference. The constructor ignores its offset and buffer
 * arguments, so both values come only from how the holders were built.
 */
package app.core;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

public final class Header {
  public static final KProperty[] properties = {
      new PropertyReference1Impl(Header.class, "shaLength", "getShaLength()I", 0),
      new PropertyReference1Impl(Header.class, "numberOfEntries", "getNumberOfEntries()J", 0)
  };

  public static final HeaderCompanion Companion = new HeaderCompanion();
  public static final byte[] signature = "NLAC".getBytes(Charsets.UTF_8);

  public final TypedHolder shaLengthStore = new TypedHolder(26, false);
  public final TypedHolder numberOfEntriesStore = new TypedHolder(26, false);

  public Header(int offset, ByteBuffer buffer) {}

  public final int getShaLength() {
    // properties[0] is the shaLength reference; the boxed Number is narrowed to int here, and to
    // long for the entry count below.
    return ((Number) shaLengthStore.getValue(properties[0])).intValue();
  }

  public final long getNumberOfEntries() {
    return ((Number) numberOfEntriesStore.getValue(properties[1])).longValue();
  }
}
