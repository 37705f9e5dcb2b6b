/*
 * Packs the search field's text into AllWordsFragment's arguments, swaps that fragment into the
 * root frame, and hides the dashboard behind it.
 */
package com.dalrafen.engmardict.design;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dalrafen.engmardict.R;

/**
 * Shows AllWordsFragment over the typed keyword, as nav_all_words shows it over every word.
 */
class SearchButtonListener implements View.OnClickListener {
    final MainActivity activity;

    SearchButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSearch", true);
        // The keyword is passed exactly as typed; the search test finds lowercase matches for
        // "ZEBR".
        bundle.putString("keyword", activity.searchEditText.getText().toString());

        AllWordsFragment allWordsFragment = new AllWordsFragment();
        allWordsFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root_frame, allWordsFragment);
        // commit() only schedules the transaction on the main thread, so the list exists after the
        // looper runs; the tests idle before reading it.
        fragmentTransaction.commit();
        activity.dashboardScroll.setVisibility(View.INVISIBLE);
        activity.rootFrame.setVisibility(View.VISIBLE);
    }
}
