package app.core;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;

/** How the app's video players buffer (source), render (player) and play their sound (config). */
public final class PlaybackSettings {
    public final LoadControl source;
    public final RenderersFactory player;
    public final AudioAttributes config;

    public PlaybackSettings(LoadControl source, RenderersFactory player, AudioAttributes config) {
        this.source = source;
        this.player = player;
        this.config = config;
    }
}
