package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;


import com.airbnb.lottie.LottieAnimationView;

/** The Lottie animation shown while something loads. */
public class LoadingAnimationView extends LottieAnimationView {
    public static final int DEFAULT_STATE = 0;

    public LoadingAnimationView(Context context) {
        super(context);
    }

    public LoadingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Starts the animation again from its first frame.
    public void refresh() {
        setProgress(0f);
        playAnimation();
    }
}
