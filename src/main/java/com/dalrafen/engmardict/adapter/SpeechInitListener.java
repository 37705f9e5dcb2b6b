/*
 * Init callback for the TextToSpeech engine the adapter creates. It logs the status code and sets
 * the engine to US English only when initialisation reports SUCCESS; on any other status the
 * language stays unset.
 */
package com.dalrafen.engmardict.adapter;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

class SpeechInitListener implements TextToSpeech.OnInitListener{
    final WordListAdapter adapter;

    SpeechInitListener(WordListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInit(int status) {
        //Log for status
        Log.d("Speech","OnInit - Status ["+status+"]");

        //Set default language.
        if(status == TextToSpeech.SUCCESS){
            Log.d("Speech","Success");
            adapter.tts.setLanguage(Locale.US);
        }
    }
}
