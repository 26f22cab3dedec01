package app.core;

// What a CacheRecord counts and time-stamps.
public interface CacheKey {
}
