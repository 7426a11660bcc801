/*
 * Immutable holder of a single string; null is accepted unchecked.
 */
package app.cache.network;

/**
 * The suffix a cached file's name ends with.
 */
public final class CacheKey {
    public final String name;

    public CacheKey(String name) {
        this.name = name;
    }
}
