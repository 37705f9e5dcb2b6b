/*
 * Splash screen that chooses between an interstitial ad and a timed hand-off. When a mobile or
 * wifi connection is up, it loads an interstitial and leaves the next step to SplashAdListener.
 * Otherwise it posts SplashNavigateTask on a Handler. showInterstitial displays the ad only once
 * it has finished loading.
 */
package com.dalrafen.engmardict.design;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalrafen.engmardict.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * Declarations
     * */
    private static int splashDelayMs=1500;
    /**
     * Assigned only on the online path; it stays null when no network was found.
     */
    InterstitialAd interstitialAd;

    /**
     * Queries wifi only when mobile is not CONNECTED. A null NetworkInfo for either type counts as
     * not connected, and any exception makes the result false.
     */
    public boolean isNetworkAvailable() {
        boolean outcome;
        try{
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            //Mobile network first, then wifi
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
                outcome = true;
            } else {
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                outcome = wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }catch (Exception e){
            e.printStackTrace();
            outcome = false;
        }


        return outcome;
    }

    public void showInterstitial() {
        // Does nothing while the ad is still loading. interstitialAd exists only after onCreate
        // found a network, so this must be called only on that path.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        //Check for network
        // When online, no delayed navigation is posted here, and SplashAdListener receives the ad
        // events. When offline, no ad is requested, and SplashNavigateTask runs after
        // splashDelayMs (1500 ms).
        if(isNetworkAvailable()){
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            AdRequest adRequest=new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new SplashAdListener(this));


        }else{
            Handler handler=new Handler();
            handler.postDelayed(new SplashNavigateTask(this),splashDelayMs);
        }

    }
}
