/*
 * Tests the LGCoreApplication that Robolectric starts from the manifest. It covers the startup
 * log, the Dagger graph with its CacheManager singleton, key-value save and load with an optional
 * recipe, graph extension and onTerminate's cache sync. Log output is read back from ShadowLog
 * under the application's tag.
 */
package com.linecorp.lgcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.linecorp.game.cache.android.CacheManager;
import com.linecorp.game.cache.android.CacheManagerModule;
import com.linecorp.game.commons.android.Log;
import com.linecorp.game.commons.android.shaded.google.common.base.Optional;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import dagger.Module;
import dagger.Provides;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LGCoreApplicationTest {

    /**
     * Spelled as the application logs it; logged() only finds messages under exactly this string.
     */
    private static final String TAG = "LGCoreAppLication";

    private LGCoreApplication app;

    @Before
    public void setUp() {
        app = (LGCoreApplication) RuntimeEnvironment.getApplication();
        Log.setLoggingLevel(Log.ERROR);
    }

    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void androidStartsTheApplicationFromTheManifest() {
        // The startup message was written when Robolectric created the application, before setUp
        // ran.
        assertTrue(logged("sdkVersion:1.0.0.10"));
        CacheManager cm = app.daggerGet(CacheManager.class);
        assertNotNull(cm);
        // Two lookups give the same object because the module provides it as a singleton.
        assertSame(cm, app.daggerGet(CacheManager.class));
    }

    @Test
    public void saveReturnsThePreviousWrapperAndLoadTheValue() throws Exception {
        // save returns null the first time and otherwise the earlier value wrapped in the SDK's
        // Optional, so get() gives "first".
        assertNull(app.save("k", "first"));
        assertEquals("first", ((Optional) app.save("k", "second")).get());
        assertEquals("second", app.load("k"));
    }

    @Test
    public void loadBuildsAMissingValueFromItsRecipeOnce() throws Exception {
        final AtomicInteger calls = new AtomicInteger();
        Callable<String> recipe = new Callable<String>() {
            @Override
            public String call() {
                return "built" + calls.incrementAndGet();
            }
        };
        // The recipe runs only when the key is missing. Its result is stored, so later loads with
        // or without a recipe return "built1" and the counter stays at 1.
        assertEquals("built1", app.load("k", recipe));
        assertEquals("built1", app.load("k", recipe));
        assertEquals("built1", app.load("k"));
        assertEquals(1, calls.get());
    }

    @Test
    public void aNullKeyAMissingKeyWithoutRecipeOrANullValueIsRefused() throws Exception {
        try {
            app.load(null);
            fail();
        } catch (Error expected) {
        }
        try {
            app.load("missing");
            fail();
        } catch (Error expected) {
        }
        try {
            app.save("k", null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    /**
     * Adds a String binding on top of the CacheManagerModule graph, so daggerGet(String.class)
     * works after extending.
     */
    @Module(addsTo = CacheManagerModule.class, injects = String.class)
    static class GreetingModule {
        @Provides
        String provideGreeting() {
            return "hello";
        }
    }

    @Test
    public void extendingTheGraphKeepsItWorkingWhenAModuleCannotExtendIt() {
        CacheManager cm = app.daggerGet(CacheManager.class);

        // extendObjectGraph returns the application itself, both on success and when the argument
        // is no Dagger module.
        assertSame(app, app.extendObjectGraph(new GreetingModule()));
        assertEquals("hello", app.daggerGet(String.class));

        // A plain Object cannot extend the graph: the error is logged, and the earlier graph with
        // the greeting and the same CacheManager stays in use.
        assertSame(app, app.extendObjectGraph(new Object()));
        assertTrue(logged("error while extending object graph!"));
        assertEquals("hello", app.daggerGet(String.class));
        assertSame(cm, app.daggerGet(CacheManager.class));
    }

    @Test
    public void terminatingSyncsTheCacheAndLogsAnInterrupt() {
        app.onTerminate();
        assertFalse(logged("synchronization failed"));

        // With the interrupt flag set, CacheManager.sync throws InterruptedException, which
        // onTerminate logs rather than throws. sync clears the flag, so later tests do not start
        // interrupted.
        Thread.currentThread().interrupt();
        app.onTerminate();
        assertTrue(logged("waiting on cache manager synchronization failed."));
    }
}
