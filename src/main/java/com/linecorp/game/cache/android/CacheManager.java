/*
 * A cache with nothing stored, whose sync returns at once unless the caller is interrupted.
 */
package com.linecorp.game.cache.android;

/**
 * The one cache of the application's object graph, provided by CacheManagerModule.
 */
public class CacheManager {

    /**
     * Waits until the cache has written what it holds. Nothing is held in memory, so there is
     * nothing to wait for; an interrupted caller is told so, as a blocking wait would.
     */
    public void sync() throws InterruptedException {
        // Thread.interrupted() also clears the flag, so the interrupt is reported once, as the
        // exception.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
    }
}
