/*
 * Page transformer that leaves every page unchanged, whatever its position.
 */
package app.core;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

public final class NoOpPageTransformer implements ViewPager2.PageTransformer {
  @Override
  public final void transformPage(View view, float position) {
    // Do nothing
  }
}
