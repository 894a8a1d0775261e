/*
 * Dagger 1 module that supplies the CacheManager; because of @Singleton the graph builds it once
 * and hands every lookup the same instance.
 */
package com.linecorp.game.cache.android;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the application's one CacheManager into the object graph.
 */
@Module(injects = CacheManager.class)
public class CacheManagerModule {

    private final Context context;

    public CacheManagerModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    CacheManager provideCacheManager() {
        return new CacheManager();
    }
}
