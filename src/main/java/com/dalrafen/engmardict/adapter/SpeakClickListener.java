/*
 * Speaks the row's current word through the adapter's shared TextToSpeech engine. QUEUE_FLUSH
 * drops any utterance still playing, so quick taps on several rows speak only the latest word.
 */
package com.dalrafen.engmardict.adapter;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

class SpeakClickListener implements View.OnClickListener {
    final WordListAdapter adapter;
    final TextView wordView;

    SpeakClickListener(WordListAdapter adapter, TextView wordView) {
        this.adapter = adapter;
        this.wordView = wordView;
    }

    @Override
    public void onClick(View view) {
        //Pronounciate
        String text=wordView.getText().toString();
        adapter.tts.speak(text,TextToSpeech.QUEUE_FLUSH,null);
    }
}
