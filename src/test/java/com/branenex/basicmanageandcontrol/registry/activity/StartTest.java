/*
 * Starts the app at its splash screen, checks that it hands over to the log-in screen, and checks
 * that log-in fetches the nation list into preferences. AppConfig.URL is set before each test from
 * the basicmanageandcontrol.url system property, keeping its current value when the property is
 * absent.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The app from its launcher against the backend stand-in: its own, or the one -Dbasicmanageandcontrol.url names. */
public class StartTest extends BackendTest {
    @Before
    public void useTheNamedBackend() {
        AppConfig.URL = System.getProperty("basicmanageandcontrol.url", AppConfig.URL);
    }

    @Test
    public void splashOpensLoginWhichLoadsTheNations() throws Exception {
        InitActivity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
        // Advances the main looper's clock by four seconds so any step the splash posted with a
        // delay runs now.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        // The nation list is fetched asynchronously and stored as a preference string, so the test
        // polls until it is non-empty.
        waitFor(() -> !MyApp.getPreference("minzudatas").isEmpty());
        assertTrue(MyApp.getPreference("minzudatas").contains("汉族"));
    }
}
