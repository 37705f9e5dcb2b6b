/*
 * Lists the recent-words database's rows with their word and meaning, mapping the columns to the
 * row's text views by array position. It shuts the adapter down along with the view. The recent
 * test expects newest first with repeats collapsed: adding ids 3, 7, 3, 9 lists 9, 3, 7.
 */
package com.dalrafen.engmardict.design;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalrafen.engmardict.R;
import com.dalrafen.engmardict.adapter.WordListAdapter;
import com.dalrafen.engmardict.database.RecentDatabase;

/**
 * The recent words with their meanings.
 */
public class RecentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_word_list, container, false);
        listView.setAdapter(new WordListAdapter(getActivity(), R.layout.row_word, new RecentDatabase(getActivity()).getRecent(),
                new String[]{"word", "meaning"}, new int[]{R.id.row_word_tv_word, R.id.row_word_tv_meaning}));
        return listView;
    }

    @Override
    public void onDestroyView() {
        ((WordListAdapter) ((ListView) getView()).getAdapter()).shutdown();
        super.onDestroyView();
    }
}
