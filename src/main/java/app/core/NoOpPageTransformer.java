package app.core;

import android.view.View;

/**
 * Leaves every page unchanged, whatever its scroll position.
 */
public final class NoOpPageTransformer extends ViewTransformer {
  @Override
  public final void transformPage(View view, float position) {
    // Do nothing
  }
}
