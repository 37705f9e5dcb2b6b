/*
 * Opens MainActivity and finishes the splash so back won't return to it; because it is a Runnable,
 * it can also be posted to run later.
 */
package com.dalrafen.engmardict.design;

import android.content.Intent;

/**
 * Leaves the splash for the home screen.
 */
class SplashNavigateTask implements Runnable {
    final SplashActivity activity;

    SplashNavigateTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
