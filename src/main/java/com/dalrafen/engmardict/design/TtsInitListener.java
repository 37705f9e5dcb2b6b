/*
 * Receives the word screen's TextToSpeech init result; on any status other than SUCCESS the
 * engine's language is left as it was.
 */
package com.dalrafen.engmardict.design;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Sets US English on the word screen's speech engine once init succeeds.
 */
class TtsInitListener implements TextToSpeech.OnInitListener {
    final WordDetailActivity activity;

    TtsInitListener(WordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            activity.tts.setLanguage(Locale.US);
        }
    }
}
