/*
 * Robolectric tests of the About screen, reached the way a user reaches it: the drawer's about
 * item on MainActivity starts an intent, and that intent builds AboutActivity. Each row's click is
 * checked by the intent it starts, read back from the shadow's queue of started activities.
 */
package com.dalrafen.engmardict.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dalrafen.engmardict.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Builds AboutActivity from the intent MainActivity actually started rather than a fresh one,
     * so the drawer wiring is exercised too.
     */
    static AboutActivity openFromDrawer() {
        MainActivity main = MainActivityTest.open();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_about, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    @Test
    public void showsNameAndVersionAndBackCloses() {
        AboutActivity about = openFromDrawer();
        assertEquals("English Marathi Dictionary (v1.5)",
                ((TextView) about.findViewById(R.id.dev_tv_appinfo)).getText().toString());
        // The toolbar's up button arrives as the android.R.id.home menu item.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void eachRowStartsItsIntent() {
        AboutActivity about = openFromDrawer();
        String store = "market://details?id=com.dalrafen.engmardict";
        // Each row holds the view id, the expected action and the expected data string; rate and
        // update share one store address.
        Object[][] rows = {
                {R.id.dev_call, Intent.ACTION_DIAL, "tel:+15550100"},
                {R.id.dev_web, Intent.ACTION_VIEW, "https://devstudio.example"},
                {R.id.dev_more_apps, Intent.ACTION_VIEW, "market://search?q=pub:Example%20Studio"},
                {R.id.dev_rate, Intent.ACTION_VIEW, store},
                {R.id.dev_update, Intent.ACTION_VIEW, store},
                {R.id.dev_fb, Intent.ACTION_VIEW, "https://www.facebook.com/ExampleStudio"},
                {R.id.dev_tweet, Intent.ACTION_VIEW, "https://twitter.com/ExampleStudio"},
                {R.id.dev_linkedin, Intent.ACTION_VIEW, "https://www.linkedin.com/company/example-studio"},
                {R.id.dev_googleplus, Intent.ACTION_VIEW, "https://plus.google.com/+ExampleStudio"},
        };
        for (Object[] row : rows) {
            about.findViewById((Integer) row[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is matched with
            // its own intent.
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(row[1], intent.getAction());
            assertEquals(row[2], intent.getDataString());
        }

        about.findViewById(R.id.dev_email).performClick();
        // The email row starts a chooser, so the mail intent is taken from its EXTRA_INTENT; the
        // scheme-specific part of its mailto data is the bare address.
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("contact@devstudio.example", email.getData().getSchemeSpecificPart());

        about.findViewById(R.id.dev_share).performClick();
        Intent share = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.dalrafen.engmardict"));
    }
}
