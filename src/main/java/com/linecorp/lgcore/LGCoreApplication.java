package com.linecorp.lgcore;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import android.support.multidex.MultiDex;

import com.linecorp.game.cache.android.CacheManager;
import com.linecorp.game.cache.android.CacheManagerModule;
import com.linecorp.game.commons.android.LGEnsure;
import com.linecorp.game.commons.android.Log;
import com.linecorp.game.commons.android.shaded.dagger.ObjectGraph;
import com.linecorp.game.commons.android.shaded.google.common.base.Optional;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;

import jp.line.android.sdk.LineSdkContextManager;

/**
 * The Application holds the dependency graph and a small in-memory key/value store guarded by
 * lock.
 */
public class LGCoreApplication extends Application {

    private static final String TAG = "LGCoreAppLication";

    private ObjectGraph objectGraph;

    public LGCoreApplication() {
        super();

        // initialize object graph with module-bound instances
        this.objectGraph = ObjectGraph.create(new CacheManagerModule(this));
    }

    /**
     * extends existing object graph
     *
     * @param args - arrays of module instances
     */
    public LGCoreApplication extendObjectGraph(Object... args) {
        try {
            // plus() returns a new graph. The field only changes on success, so after a failure
            // the old graph stays and the call can still be chained.
            this.objectGraph = this.objectGraph.plus(args);
        } catch (Throwable th) {
            // swallowing any throwables while extending object graph. this should not be escalated.
            Log.e(TAG, "error while extending object graph!", th);
        }
        return this;
    }

    /**
     * obtains existing instance, or creates new if not exists
     *
     * @return existing, or newly created
     */
    public <T> T daggerGet(Class<T> clazz) {
        return this.objectGraph.get(clazz);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        android.util.Log.d(TAG, "[LGCoreApplication.onCreate]");
        // The SDK is initialised before the background cache load starts.
        LineSdkContextManager.initialize(LGCoreApplication.this);
        preloadCache();
        android.util.Log.d(TAG, "[LGCoreApplication.onCreate] context(this):" + this + ", sdkVersion:" + LGCoreConstants.getVersion() );
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so this sync is not
        // reached on production devices.
        CacheManager cm = this.daggerGet(CacheManager.class);
        try {
            // sync() may block. An interrupt is logged and otherwise dropped.
            cm.sync();
        } catch (InterruptedException e) {
            Log.e(TAG, "waiting on cache manager synchronization failed.");
        }
    }

    void preloadCache() {
        // Resolves CacheManager on a worker thread to warm the graph. The returned instance is not
        // kept.
        new AsyncTask<Void, Void, CacheManager>() {

            @Override
            protected CacheManager doInBackground(Void... params) {
                Log.d(TAG, "loading cache manager");
                CacheManager cm = LGCoreApplication.this.daggerGet(CacheManager.class);
                Log.d(TAG, "cache manager loaded");
                return cm;
            }
        }.execute();
    }

    /**
     * Every value is stored wrapped in Optional.of, so a null value throws NullPointerException.
     */
    Map<Object,Object> data = new HashMap<>();
    Object lock = new Object();

    /**
     * saves key-value map to in-memory application storage
     *
     * @param key - you must provide unique key
     * @param val - any object
     */
    public <K, V> Object save(K key, V val) {
        LGEnsure.logParams(TAG, "save", "key", key, "val", val);

        synchronized (lock) {
            // Returns the previous Optional wrapper, or null if the key was new, not the raw
            // value.
            return data.put(key, Optional.of(val));
        }
    }

    /**
     * loads key-value map from in-memory application storage
     *
     * @param key - you must provide unique key
     */
    public <K,V> V load(K key) throws Exception {
        // With no recipe, a missing key throws Error.
        return this.load(key, null);
    }

    /**
     * loads key-value map from in-memory application storage
     *
     * @param key - you must provide unique key
     * @param val_recipe - if the given key is not found, it will try to build the object from recipe.
     */
    public <K,V> V load(K key, @Nullable Callable<V> val_recipe) throws Exception {
        LGEnsure.logParams(TAG, "load", "key", key, "val_recipe", val_recipe);

        synchronized (lock) {
            //load
            if (null == key) throw new Error("null key!");

            Object retObj = data.get(key);
            if (retObj == null) { //auto-create instance from recipe

                if (null == val_recipe) throw new Error("Trying to load uncreated data without giving " +
                                                        "a building recipe! -> " + key);
                // The recipe runs while the lock is held, so a slow recipe blocks every save and
                // load. If it throws, nothing is stored. If it returns null, Optional.of throws.
                V wrappedObj = val_recipe.call();
                data.put(key, Optional.of(wrappedObj));
                return wrappedObj;
            }

            // The map is package-visible. Anything put there other than an Optional ends in the
            // Error below.
            if (retObj instanceof Optional) return (V) ((Optional)retObj).get();

            throw new Error("Data store corrupted with object of invalid type! -> " + retObj);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate, so classes in secondary dex files can load from onCreate
        // onward.
        MultiDex.install(this);
    }
}
