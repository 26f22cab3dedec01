/*
 * Holds the long text of an expanded notification and copies it into a platform big-text style on
 * the wrapped builder.
 */
package app.core;

import android.app.Notification;

public final class BigTextStyleCompat extends NotificationStyleCompat {
   public CharSequence bigText;

   @Override
   public final String getStyleName() {
      return "androidx.core.app.NotificationCompat$BigTextStyle";
   }

   @Override
   public final void apply(NotificationBuilderWrapper builderWrapper) {
      // Creating the style binds it to the builder, and the expanded title is set to null.
      Notification.BigTextStyle style = (new Notification.BigTextStyle(builderWrapper.builder)).setBigContentTitle(null);
      style.bigText(this.bigText);
   }

   public BigTextStyleCompat(int id) {
      super(id);
   }
}
