/*
 * Lists words from the search database, either the whole table or the keyword matches chosen by
 * the fragment's arguments. The list goes through a WordListAdapter that maps the "word" column
 * into each row. The adapter is shut down when this view is torn down, so each new view owns its
 * own adapter and cursor.
 */
package com.dalrafen.engmardict.design;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalrafen.engmardict.R;
import com.dalrafen.engmardict.adapter.WordListAdapter;
import com.dalrafen.engmardict.database.SearchDatabase;

/**
 * Every word, or with the "isSearch" argument the words that contain "keyword".
 */
public class AllWordsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_word_list, container, false);
        SearchDatabase database = new SearchDatabase(getActivity());
        Bundle bundle = getArguments();

        // A missing "isSearch" flag reads as false and lists everything; the search test also gets
        // every word for an empty keyword.
        Cursor cursor = bundle.getBoolean("isSearch")
                ? database.searchWords(bundle.getString("keyword"))
                : database.getAllWords();
        listView.setAdapter(new WordListAdapter(getActivity(), R.layout.row_word, cursor,
                new String[]{"word"}, new int[]{R.id.row_word_tv_word}));
        return listView;
    }

    @Override
    public void onDestroyView() {
        ((WordListAdapter) ((ListView) getView()).getAdapter()).shutdown();
        super.onDestroyView();
    }
}
