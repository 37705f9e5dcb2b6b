/*
 * Holds a word id fixed when the dashboard is built. On click it starts WordDetailActivity with
 * that id as a String extra: id 42 goes in as "42", which the word-of-the-day test reads back with
 * getStringExtra.
 */
package com.dalrafen.engmardict.design;

import android.content.Intent;
import android.view.View;

/**
 * Opens the word of the day. The "_id" extra is the id as decimal text, as WordDetailActivity reads it.
 */
class WordClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int wordId;

    WordClickListener(MainActivity activity, int wordId) {
        this.activity = activity;
        this.wordId = wordId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WordDetailActivity.class);
        intent.putExtra("_id", String.valueOf(wordId));
        activity.startActivity(intent);
    }
}
