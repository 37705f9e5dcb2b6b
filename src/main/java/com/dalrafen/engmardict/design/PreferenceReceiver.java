/*
 * Handles the local REGISTRATION_COMPLETE broadcast by reading the SENT_TOKEN_TO_SERVER flag the
 * service just stored in default shared preferences. It then logs the outcome under the
 * PreferenceReceiver tag. A flag that was never written reads as false and logs failure. Nothing
 * else changes, so the log is the only place the result shows.
 */
package com.dalrafen.engmardict.design;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dalrafen.engmardict.gcmhelper.RegistrationIntentService;

/**
 * Told by RegistrationIntentService when it is done, and logs whether registration succeeded.
 */
class PreferenceReceiver extends BroadcastReceiver {
    final MainActivity activity;

    PreferenceReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean sent = PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(RegistrationIntentService.SENT_TOKEN_TO_SERVER, false);
        Log.i("PreferenceReceiver", sent ? "Registration succeeded" : "Registration failed");
    }
}
