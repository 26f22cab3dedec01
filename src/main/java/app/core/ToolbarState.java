/*
 * Value holder with five final fields for a toolbar: text, whether it can be edited, an optional
 * header position, whether to move the cursor to the end, and an optional button. A bitmask in the
 * constructor overrides arguments with defaults, and equals, hashCode and toString each cover all
 * five fields.
 */
package app.core;

import java.util.Objects;

public final class ToolbarState {
   public final CharSequence text;
   public final boolean isEditable;
   public final Integer headerPosition;
   public final boolean moveCursorToEnd;
   public final ToolbarButton button;

   public ToolbarState(CharSequence text, Integer headerPosition, boolean moveCursorToEnd, ToolbarButton button, int defaults) {
      // Bit 2 of the mask marks the toolbar as not editable
      boolean isEditable = (defaults & 2) == 0;

      // Bits 4, 8 and 16 each force one argument to its default, whatever value was passed. For
      // example, defaults = 20 (4 | 16) nulls headerPosition and button, keeps moveCursorToEnd,
      // and leaves the toolbar editable because bit 2 is clear.
      if ((defaults & 4) != 0) {
         headerPosition = null;
      }

      if ((defaults & 8) != 0) {
         moveCursorToEnd = false;
      }

      if ((defaults & 16) != 0) {
         button = null;
      }

      this.text = text;
      this.isEditable = isEditable;
      this.headerPosition = headerPosition;
      this.moveCursorToEnd = moveCursorToEnd;
      this.button = button;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ToolbarState)) {
         return false;
      } else {
         ToolbarState other = (ToolbarState)o;
         // Objects.equals lets text, headerPosition and button be null on either side, and two
         // nulls count as equal.
         if (!Objects.equals(this.text, other.text)) {
            return false;
         } else if (this.isEditable != other.isEditable) {
            return false;
         } else if (!Objects.equals(this.headerPosition, other.headerPosition)) {
            return false;
         } else if (this.moveCursorToEnd != other.moveCursorToEnd) {
            return false;
         } else {
            return Objects.equals(this.button, other.button);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order with the multiplier 31, with a null headerPosition
      // or button contributing 0, so states that are equal under equals produce the same hash.
      int result = HashUtil.combine(this.text.hashCode() * 31, 31, this.isEditable);
      Integer headerPosition = this.headerPosition;
      int buttonHash = 0;
      int headerHash;
      if (headerPosition == null) {
         headerHash = 0;
      } else {
         headerHash = headerPosition.hashCode();
      }

      result = HashUtil.combine((result + headerHash) * 31, 31, this.moveCursorToEnd);
      ToolbarButton button = this.button;
      if (button != null) {
         buttonHash = button.hashCode();
      }

      return result + buttonHash;
   }

   @Override
   public final String toString() {
      // Produces output such as ToolbarState(text=abc, isEditable=true, headerPosition=null,
      // moveCursorToEnd=false, button=null).
      StringBuilder builder = new StringBuilder("ToolbarState(text=");
      builder.append(this.text);
      builder.append(", isEditable=");
      builder.append(this.isEditable);
      builder.append(", headerPosition=");
      builder.append(this.headerPosition);
      builder.append(", moveCursorToEnd=");
      builder.append(this.moveCursorToEnd);
      builder.append(", button=");
      builder.append(this.button);
      builder.append(')');
      return builder.toString();
   }
}
