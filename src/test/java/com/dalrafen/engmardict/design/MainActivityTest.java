/*
 * Robolectric tests of the home screen: the dashboard tiles, the drawer, search, the back-press
 * sequence, the drawer header and the start of push registration. The helpers read the list that
 * replaces the dashboard. They flush the main looper, check the visibility swap and walk the
 * adapter's cursor. Expected words come straight from WordDatabase, not from the screen.
 */
package com.dalrafen.engmardict.design;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrafen.engmardict.R;
import com.dalrafen.engmardict.database.FavouriteDatabase;
import com.dalrafen.engmardict.database.RecentDatabase;
import com.dalrafen.engmardict.database.WordDatabase;
import com.dalrafen.engmardict.gcmhelper.RegistrationIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start, postCreate and resume and makes the activity visible, so the
     * dashboard and drawer are ready.
     */
    static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle(long ms) {
        // Runs every main-looper task that falls due within ms of fake time; idle(0) runs only
        // what is due now, such as a pending fragment commit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The words of the list shown in place of the dashboard. */
    static List<String> words(MainActivity main) {
        // The fragment transaction commits asynchronously, so the looper runs before the list is
        // looked up.
        idle(0);
        assertEquals(View.INVISIBLE, main.dashboardScroll.getVisibility());
        assertEquals(View.VISIBLE, main.rootFrame.getVisibility());
        Cursor cursor = ((CursorAdapter) list(main).getAdapter()).getCursor();
        List<String> words = new ArrayList<>();
        // Reads every row through the adapter's own cursor, so the count and order are the ones
        // the list shows.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            words.add(cursor.getString(cursor.getColumnIndex("word")));
        }
        return words;
    }

    static ListView list(MainActivity main) {
        return (ListView) main.findViewById(R.id.word_list);
    }

    static View firstRow(MainActivity main) {
        // Builds row 0 directly with no view to recycle, so the check does not depend on the list
        // having been laid out.
        return list(main).getAdapter().getView(0, null, list(main));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String word(MainActivity main, int id, String key) {
        // Expected values come from the word database by id, independent of the screen under test.
        return new WordDatabase(main).getWordDetails(id).getString(key);
    }

    @Test
    public void wordOfTheDayShowsTheDrawnWordAndOpensIt() {
        MainActivity main = open();
        // MainActivity logs the drawn id under tag IDD as "onCreate: <id>"; stripping the prefix
        // leaves the id as text, so "onCreate: 42" becomes "42".
        String drawn = ShadowLog.getLogsForTag("IDD").get(0).msg.replace("onCreate: ", "");
        assertEquals(word(main, Integer.parseInt(drawn), "word"), main.wotdText.getText().toString());

        main.wotdLayout.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is compared as text, matching WordClickListener's String.valueOf.
        assertEquals(drawn, intent.getStringExtra("_id"));
    }

    @Test
    public void allWordsTileAndDrawerListEveryWordInOrder() {
        MainActivity main = open();
        main.allWordsLayout.performClick();
        List<String> words = words(main);
        // The full list has 35000 rows, and each one is no greater than the next when case is
        // ignored.
        assertEquals(35000, words.size());
        for (int i = 1; i < words.size(); i++) {
            assertTrue(words.get(i - 1).compareToIgnoreCase(words.get(i)) <= 0);
        }
        assertEquals(words.get(0), text(firstRow(main), R.id.row_word_tv_word));
        // The speech engine last created while this list is shown; it must be shut down once the
        // list's view is destroyed.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();

        // Back returns to the dashboard, and the drawer item must then rebuild the same list.
        main.onBackPressed();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_all_words, 0);
        assertEquals(words, words(main));
        assertTrue(shadowOf(speech).isShutdown());
    }

    @Test
    public void searchListsWordsContainingTheKeywordAndEmptyListsAll() {
        MainActivity main = open();
        // An upper-case keyword against lower-cased words: the match must ignore case.
        main.searchEditText.setText("ZEBR");
        main.goButton.performClick();
        List<String> words = words(main);
        assertFalse(words.isEmpty());
        for (String word : words) {
            assertTrue(word, word.toLowerCase().contains("zebr"));
        }

        main.onBackPressed();
        // An empty keyword must list every word, the same 35000 as the full list.
        main.searchEditText.setText("");
        main.goButton.performClick();
        assertEquals(35000, words(main).size());
    }

    @Test
    public void favouritesListShowsMarkedWordsWithMeanings() {
        MainActivity main = open();
        // Id 42 is marked before the tile is tapped, so the list must show exactly this one word
        // with its meaning.
        new FavouriteDatabase(main).addFavourite(42);
        main.favLayout.performClick();
        assertEquals(Arrays.asList(word(main, 42, "word")), words(main));
        assertEquals(word(main, 42, "meaning"), text(firstRow(main), R.id.row_word_tv_meaning));
    }

    @Test
    public void recentListShowsViewedWordsNewestFirstOnce() {
        MainActivity main = open();
        // Id 3 is viewed twice, and the list keeps it once at its latest place, giving 9, 3, 7.
        for (int id : new int[]{3, 7, 3, 9}) {
            new RecentDatabase(main).addRecent(id);
        }
        main.recentLayout.performClick();
        assertEquals(Arrays.asList(word(main, 9, "word"), word(main, 3, "word"), word(main, 7, "word")), words(main));
    }

    @Test
    public void drawerOpensAboutSharesAndReturnsToDashboard() {
        MainActivity main = open();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.navigationView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("English Marathi Dictionary"));

        // Showing a list first lets the dashboard item prove that it swaps the visibility back.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_fav, 0);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        assertEquals(View.VISIBLE, main.dashboardScroll.getVisibility());
        assertEquals(View.INVISIBLE, main.rootFrame.getVisibility());
    }

    @Test
    public void backClosesDrawerThenListThenExitsOnSecondPress() {
        MainActivity main = open();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Opens without animation so the drawer starts fully open.
        drawer.openDrawer(Gravity.START, false);
        main.onBackPressed();
        // The closing slide runs on the looper, so fake time is advanced before it can finish.
        idle(1000);
        drawer.computeScroll(); // a frame that ends the slide
        idle(0);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // A back press that only closed the drawer must not arm the exit.
        assertFalse(main.exitPending);

        main.recentLayout.performClick();
        // With a list shown, back restores the dashboard instead of warning.
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.dashboardScroll.getVisibility());
        assertEquals(View.INVISIBLE, main.rootFrame.getVisibility());

        // From the dashboard, the first back shows the snackbar and arms the exit.
        main.onBackPressed();
        idle(0);
        assertEquals("Press Back Again to Exit",
                text(main.getWindow().getDecorView(), android.support.design.R.id.snackbar_text));
        // Two seconds let ClearFlagTask run, so the next press only warns again and the one after
        // it exits.
        idle(2000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void navHeaderShowsTheGoogleAccountAndItsContact() {
        View header = open().navigationView.getHeaderView(0);
        // With no account both fields are empty, which the joined text checks in one assertion.
        assertEquals("", text(header, R.id.navd_tv_email) + text(header, R.id.navd_tv_name));

        // A Google-type account supplies the email, and a fake contacts cursor served for email
        // lookups supplies the display name.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("reader@example.com", "com.google"));
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(ContactsContract.Contacts.DISPLAY_NAME));
        contacts.setResults(new Object[][]{{"Asha Reader"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(ContactsContract.CommonDataKinds.Email.CONTENT_URI, contacts);
        header = open().navigationView.getHeaderView(0);
        // The contact query must be filtered by that account's email as its only selection
        // argument.
        assertArrayEquals(new String[]{"reader@example.com"}, contacts.selectionArgs);
        assertEquals("reader@example.com", text(header, R.id.navd_tv_email));
        assertEquals("Asha Reader", text(header, R.id.navd_tv_name));
    }

    @Test
    public void withPlayServicesRegistrationRunsAndIsReported() {
        // Installing a package under the Play services name is what separates this case from the
        // next test's missing-services dialog.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        MainActivity main = open();
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());

        // Runs the service's work synchronously on the test thread, then lets the looper deliver
        // its local broadcast.
        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().handleIntent();
        idle(0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).contains(RegistrationIntentService.TOKEN));
        // Receivers of earlier tests' screens stay on the shared LocalBroadcastManager: find this one's report.
        assertTrue(ShadowLog.getLogsForTag("PreferenceReceiver").stream()
                .anyMatch(item -> item.msg.equals("Registration succeeded")));
    }

    @Test
    public void withoutPlayServicesADialogShowsAndNoServiceStarts() {
        MainActivity main = open();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedService());
    }
}
