package app.core;

import android.graphics.ColorFilter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

/** Recolours one named layer of a Lottie animation, the layer and everything inside it. */
public final class LottieTint {
    private LottieTint() {}

    public static void setLayerColor(LottieAnimationView view, String layer, int color) {
        view.addValueCallback(new KeyPath(layer, "**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<ColorFilter>(new SimpleColorFilter(color)));
    }
}
