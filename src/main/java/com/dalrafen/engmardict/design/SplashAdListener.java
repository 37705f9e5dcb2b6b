/*
 * Ties interstitial events to the splash screen. A load shows the ad at once, while a close or a
 * failed load runs SplashNavigateTask directly instead of posting it, so the home screen opens
 * right away.
 */
package com.dalrafen.engmardict.design;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the splash interstitial once loaded, and goes on to the home screen when it closes or
 * fails to load.
 */
class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitial();
    }

    @Override
    public void onAdClosed() {
        new SplashNavigateTask(activity).run();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        new SplashNavigateTask(activity).run();
    }
}
