/*
 * Row click handler that opens WordDetailActivity, passing the given TextView's text as the "_id"
 * extra. WordListAdapter hands it the row's id view, so the extra is the numeric id as text, which
 * WordDetailActivity turns back into an int with Integer.parseInt.
 */
package com.dalrafen.engmardict.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrafen.engmardict.design.WordDetailActivity;

class OpenDetailClickListener implements View.OnClickListener {
    final WordListAdapter adapter;
    final Context context;
    final TextView wordView;

    OpenDetailClickListener(WordListAdapter adapter, Context context, TextView wordView) {
        this.adapter = adapter;
        this.context = context;
        this.wordView = wordView;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(context, WordDetailActivity.class);
        intent.putExtra("_id",wordView.getText().toString());
        context.startActivity(intent);
    }
}
