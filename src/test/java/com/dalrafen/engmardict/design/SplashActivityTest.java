/*
 * Robolectric tests of the splash screen's two paths. With no network it skips the ad and opens
 * MainActivity after a fixed delay. With a network it loads an interstitial whose listener opens
 * MainActivity. assertOpensMain checks both that MainActivity was started and that the splash is
 * finishing.
 */
package com.dalrafen.engmardict.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void assertOpensMain(SplashActivity splash) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineOpensMainAfterTheDelay() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both the mobile and the Wi-Fi network info makes the splash see no connection.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Subtracting the time setup already used idles to exactly 1499 ms after start; if setup
        // took 10 ms, the looper advances 1489 more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1499 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Offline, no interstitial is ever created.
        assertNull(splash.interstitialAd);
        // One more millisecond reaches the 1500 ms delay, and the posted navigation runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertOpensMain(splash);
    }

    @Test
    public void onlineLoadsAndShowsTheAdThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.interstitialAd.isLoaded());
        assertOpensMain(splash);
    }

    @Test
    public void aFailedAdLoadOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        new SplashAdListener(splash).onAdFailedToLoad(3);
        assertOpensMain(splash);
    }
}
