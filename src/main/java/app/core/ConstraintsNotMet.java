/*
 * Immutable constraints state that records one int reason why constraints are unmet; equality,
 * hashing and text all depend only on that reason.
 */
package app.core;

public final class ConstraintsNotMet extends ConstraintsState {
   public final int reason;

   public ConstraintsNotMet(int reason) {
      this.reason = reason;
   }

   @Override
   public final boolean equals(Object other) {
      // Two instances with the same reason are equal, e.g. reasons 3 and 3, while any object that
      // is not a ConstraintsNotMet, null included, is not.
      if (this != other) {
         if (!(other instanceof ConstraintsNotMet)) {
            return false;
         } else {
            ConstraintsNotMet that = (ConstraintsNotMet)other;
            if (this.reason != that.reason) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.reason);
   }

   @Override
   public final String toString() {
      // Reason 3 prints as ConstraintsNotMet(reason=3).
      StringBuilder builder = (new StringBuilder()).append("ConstraintsNotMet(reason=");
      builder.append(this.reason).append(')');
      return builder.toString();
   }
}
