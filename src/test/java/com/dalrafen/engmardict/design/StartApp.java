/*
 * Runs the real launch path under Robolectric and prints its results instead of asserting them.
 * With Play services present, it builds the splash and runs every queued main-looper task, delayed
 * ones included. It then builds MainActivity from the intent the splash started and prints the
 * home screen's title and word of the day.
 */
package com.dalrafen.engmardict.design;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.dalrafen.engmardict.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as on a phone with Play services: SplashActivity, then the activity it opens, and
 * prints what the home screen shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // runToEndOfTasks also runs delayed tasks, so the splash has opened its next screen
        // whether that came from the delay or from the ad.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + main.getLocalClassName() + " - " + main.getTitle());
        System.out.println("Word of the Day: " + ((TextView) main.findViewById(R.id.dashboard_tv_wotd)).getText());
    }
}
