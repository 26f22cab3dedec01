/*
 * Activity with no visible content: onCreate prepares the window and finishes at once, it reports
 * Destination.NONE, and asking for its content container throws.
 */
package dralalio.launcher.sesame;

import android.os.Bundle;
import android.view.ViewGroup;

import app.core.BaseThemedActivity;
import app.core.Destination;

public final class SesameConfigActivity extends BaseThemedActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    prepareWindow();
    finish();
  }

  @Override
  public final ViewGroup getContentContainer() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Destination getCurrentDestination() {
    return Destination.NONE;
  }
}
