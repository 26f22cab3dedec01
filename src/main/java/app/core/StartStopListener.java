/*
 * A listener told when something starts, stops, and finishes.
 */
package app.core;

public interface StartStopListener {
  void onStarted();
  void onStopped();
  void onFinished();
}
