package dralalio.launcher.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** The app's extended floating action button, inflated from layouts. */
public class CustomExtendedFab extends ExtendedFloatingActionButton {
    public CustomExtendedFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
