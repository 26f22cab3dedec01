package app.core;

// What a CacheEntry2 counts and time-stamps.
public interface CacheKey {
}
