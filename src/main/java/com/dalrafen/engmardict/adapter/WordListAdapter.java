package com.dalrafen.engmardict.adapter;

import android.content.Context;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.dalrafen.engmardict.R;

/**
 * Cursor adapter for word rows.
 * bindView is overridden to attach speech and word detail click handling to each row.
 */

public class WordListAdapter extends SimpleCursorAdapter {

    Context context;

    TextToSpeech tts;

    /**
     * One speech engine is created per adapter and shared by every row's speak button.
     * SpeechInitListener sets its language once init succeeds.
     */
    public WordListAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {

        super(context, layout, c, from, to);
        this.context=context;

        //Initiate
        tts=new TextToSpeech(context,new SpeechInitListener(this));
    }

    /**
     * Releases the speech engine. The list's owner calls this when the list's view goes.
     */
    public void shutdown() {
        tts.shutdown();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Rows are recycled, so both listeners are rebuilt on every bind around this row's views.
        // The cursor must have "_id" and "word" columns.
        final TextView idView=(TextView)view.findViewById(R.id.row_word_tv_id);
        final TextView wordView=(TextView)view.findViewById(R.id.row_word_tv_word);
        final ImageView voiceIcon=(ImageView)view.findViewById(R.id.row_word_iv_voice);


        //Set Values
        idView.setText(cursor.getInt(cursor.getColumnIndex("_id"))+"");
        wordView.setText(cursor.getString(cursor.getColumnIndex("word")));

        //Set Click listeners
        voiceIcon.setOnClickListener(new SpeakClickListener(this,wordView));

        /***
         * When whole row is clicked, we will open a new activity of word details.
         */
        view.setOnClickListener(new OpenDetailClickListener(this,context,idView));

        // The from/to mapping is applied last, so it wins for any view that is also listed in to.
        super.bindView(view, context, cursor);
    }
}
