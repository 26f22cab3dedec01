package app.core;

// What a FAB is anchored to (FabLayoutParams.anchorInfo).
public final class AnchorInfo {
}
