package app.core;

// Matches a custom-icon entry to an installed app.
public record AppKey(long lastUsedTime, String userKey, String packageName) {
}
