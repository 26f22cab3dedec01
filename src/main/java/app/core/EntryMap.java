/*
 * Extends EntryBase with an insertion-ordered map that starts empty for each instance.
 */
package app.core;

import java.util.LinkedHashMap;

public final class EntryMap extends EntryBase {
  public final LinkedHashMap entries;
  public EntryMap() {
        this.entries = new LinkedHashMap<>();
  }
}
