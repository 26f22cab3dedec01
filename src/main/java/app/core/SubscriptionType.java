/*
 * Lists subscription kinds, each flagged as subscribed or not; NONE and EXTERNAL are the only
 * unsubscribed ones.
 */
package app.core;

public enum SubscriptionType {
  NONE(false),
  SUB_YEARLY(true),
  SUB_MONTHLY(true),
  SUB_DEFAULT(true),
  EXTERNAL(false);

  public final boolean subscribed;

  SubscriptionType(boolean subscribed) {
    this.subscribed = subscribed;
  }
}
