/*
 * Runs on an IntentService worker thread and asks InstanceID for a token for SENDER_ID. On success
 * it stores the token and a true SENT_TOKEN_TO_SERVER flag in default shared preferences; on
 * IOException it stores only a false flag. Either way it then sends REGISTRATION_COMPLETE on the
 * local broadcast manager, where PreferenceReceiver reads the flag back.
 */
package com.dalrafen.engmardict.gcmhelper;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Gets this install's push token, keeps it with a flag saying that registration is done, and
 * tells the home screen through REGISTRATION_COMPLETE.
 */
public class RegistrationIntentService extends IntentService {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String TOKEN = "token";

    // The project's sender id from its push console.
    static final String SENDER_ID = "000000000000";

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            String token = InstanceID.getInstance(this)
                    .getToken(SENDER_ID, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            // Token and flag are written in one edit; apply() changes the in-memory values at once
            // and writes to disk later, so the receiver already sees them.
            preferences.edit().putString(TOKEN, token).putBoolean(SENT_TOKEN_TO_SERVER, true).apply();
        } catch (IOException e) {
            Log.d("RegIntentService", "Failed to get the token", e);
            // A failure only clears the flag and leaves any earlier stored token in place.
            preferences.edit().putBoolean(SENT_TOKEN_TO_SERVER, false).apply();
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(REGISTRATION_COMPLETE));
    }
}
