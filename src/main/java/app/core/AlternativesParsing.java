/*
 * Combines a primary format with alternative format parts. Formatting uses the primary format
 * alone, while parsing builds one node whose children are the primary parser followed by the node
 * of each alternative.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AlternativesParsing implements FormatPart {
  public final ArrayList alternatives;
  public final PrimaryFormat first;

  public AlternativesParsing(PrimaryFormat first, ArrayList alternatives) {
    this.first = first;
    this.alternatives = alternatives;
  }

  @Override
  public final FormatterNode getFormatter() {
    // The alternatives play no part in formatting; only first produces output.
    return this.first.createFormatter();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof AlternativesParsing) {
      AlternativesParsing other = (AlternativesParsing) obj;
      if (this.first.equals(other.first) && this.alternatives.equals(other.alternatives)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // The hash takes first through its structure field, while equals compares first itself.
    return this.alternatives.hashCode() + (this.first.structure.hashCode() * 31);
  }

  @Override
  public final ParserNode toNode() {
    // Children in order: the parser of first, then each alternative's parser in list order.
    List builder = CollectionsKt.createListBuilder();
    builder.add(this.first.createParser());
    ArrayList list = this.alternatives;
    int size = list.size();
    for (int i = 0; i < size; i++) {
      // Each alternative must be a FormatPart, or the cast throws ClassCastException.
      builder.add(((FormatPart) list.get(i)).toNode());
    }
    return new ParserNode(CollectionsKt.emptyList(), CollectionsKt.build(builder));
  }

  @Override
  public final String toString() {
    // Only the alternatives are printed, not first.
    return "AlternativesParsing(" + this.alternatives + ")";
  }
}
