/*
 * Robolectric tests for the word screen, always reached from the home screen: list every word, tap
 * the first row, take the Intent that the tap records, and build the word activity from it. The
 * helpers chain so that each test starts from the same listed state. Checks then read the screen's
 * views, menu icons and speech engine. Some tests reopen the screen or go back to the home lists
 * to see what the app kept, such as recent words and favourites.
 */
package com.dalrafen.engmardict.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrafen.engmardict.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WordDetailActivityTest {

    /** The home screen with every word listed. */
    static MainActivity listAll() {
        MainActivity main = MainActivityTest.open();
        main.allWordsLayout.performClick();
        MainActivityTest.words(main);
        return main;
    }

    /** Taps the first row and opens the word screen that it starts. */
    static ActivityController<WordDetailActivity> startFirstRow(MainActivity main) {
        MainActivityTest.firstRow(main).performClick();
        // Robolectric records the started Intent instead of launching it, so the test must build
        // the activity itself; setup() drives it through create, start and resume.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WordDetailActivity.class, intent).setup();
    }

    static WordDetailActivity openFirstRow(MainActivity main) {
        return startFirstRow(main).get();
    }

    static int favouriteIcon(WordDetailActivity detail) {
        // getCreatedFromResId gives the drawable resource the icon was loaded from, so the icon
        // tests compare resource ids, not bitmaps.
        return shadowOf(detail.menu.getItem(0).getIcon()).getCreatedFromResId();
    }

    static String spoken() {
        // Reads the most recently created engine, so once a word screen has opened this reflects
        // that screen's speech, not the home screen's.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void openingAWordShowsItAndRecordsItAsRecent() {
        MainActivity main = listAll();
        ActivityController<WordDetailActivity> screen = startFirstRow(main);
        WordDetailActivity detail = screen.get();
        String word = MainActivityTest.word(main, 0, "word");
        assertEquals(word, detail.getTitle());
        assertEquals(MainActivityTest.word(main, 0, "meaning"),
                ((TextView) detail.findViewById(R.id.detail_meaning)).getText().toString());

        // Going back and opening the recent list should show exactly the one word just opened.
        main.onBackPressed();
        main.recentLayout.performClick();
        assertEquals(Arrays.asList(word), MainActivityTest.words(main));
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
        // The activity must be driven through destroy before its engine is expected to be shut
        // down.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(detail.tts).isShutdown());
    }

    @Test
    public void favouriteTogglesAndIsKept() {
        MainActivity main = listAll();
        WordDetailActivity detail = openFirstRow(main);
        assertEquals(R.drawable.ic_favorite_border_white_24dp, favouriteIcon(detail));
        shadowOf(detail).clickMenuItem(R.id.fav_btn);
        assertEquals(R.drawable.ic_favorite_white_24dp, favouriteIcon(detail));
        // A freshly built screen for the same row must show the filled icon, proving the favourite
        // was stored and not only drawn.
        assertEquals(R.drawable.ic_favorite_white_24dp, favouriteIcon(openFirstRow(main)));

        shadowOf(detail).clickMenuItem(R.id.fav_btn);
        assertEquals(R.drawable.ic_favorite_border_white_24dp, favouriteIcon(detail));
    }

    @Test
    public void menuFabAndRowIconSpeakTheWord() {
        MainActivity main = listAll();
        View row = MainActivityTest.firstRow(main);
        row.findViewById(R.id.row_word_iv_voice).performClick();
        String word = MainActivityTest.text(row, R.id.row_word_tv_word);
        assertEquals(word, spoken());

        WordDetailActivity detail = openFirstRow(main);
        shadowOf(detail).clickMenuItem(R.id.fav_speak);
        assertEquals(word, spoken());
        // Clearing first means the fab check cannot pass on the text the menu item spoke just
        // before.
        shadowOf(detail.tts).clearLastSpokenText();
        detail.findViewById(R.id.fab).performClick();
        assertEquals(word, spoken());
    }
}
