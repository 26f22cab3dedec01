/*
 * Groups the buffering policy, renderer factory and audio attributes that a media3 player is
 * configured with, so players can be built from one shared value.
 */
package app.core;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;

/** How the app's video players buffer, render and play their sound. */
public final class PlaybackSettings {
    public final LoadControl loadControl;
    public final RenderersFactory renderersFactory;
    public final AudioAttributes audioAttributes;

    public PlaybackSettings(LoadControl loadControl, RenderersFactory renderersFactory, AudioAttributes audioAttributes) {
        this.loadControl = loadControl;
        this.renderersFactory = renderersFactory;
        this.audioAttributes = audioAttributes;
    }
}
