/*
 * Speaks the word held in the detail screen's wordDetails through its shared TextToSpeech;
 * QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the word.
 */
package com.dalrafen.engmardict.design;

import android.speech.tts.TextToSpeech;
import android.view.View;

/**
 * Speaks the shown word, as the fav_speak menu item does.
 */
class FabClickListener implements View.OnClickListener {
    final WordDetailActivity activity;

    FabClickListener(WordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tts.speak(activity.wordDetails.getString("word"), TextToSpeech.QUEUE_FLUSH, null);
    }
}
