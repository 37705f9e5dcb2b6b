/*
 * Home screen. It sets up the toolbar and navigation drawer, fills the drawer header from the
 * device's Google account and matching contacts, and shows a dashboard with a random word of the
 * day, navigation tiles and a search button. Drawer list items hide the dashboard and put a
 * fragment in root_frame. About and Share instead start another activity or a share intent.
 * onBackPressed reverses the swap to the dashboard, then requires a second press before leaving.
 * The registration service starts only if Play services check out, and its completion receiver is
 * registered only between onResume and onPause.
 */
package com.dalrafen.engmardict.design;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.dalrafen.engmardict.R;
import com.dalrafen.engmardict.database.WordDatabase;
import com.dalrafen.engmardict.gcmhelper.RegistrationIntentService;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener {

    //Decalarations
    NavigationView navigationView;

    /**
     * Every visibility change in this class sets dashboardScroll and rootFrame in opposite ways.
     * onBackPressed tests dashboardScroll alone to tell whether a list fragment is showing.
     */
    ScrollView dashboardScroll;
    EditText searchEditText;
    LinearLayout allWordsLayout, favLayout, recentLayout, wotdLayout;
    FrameLayout rootFrame;


    //Dashboard
    TextView wotdText;
    Button goButton;

    /**
     * Assigned at the top of onCreate, so it already exists when onResume registers it.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Notify Service
        mRegistrationBroadcastReceiver = new PreferenceReceiver(this);
        // When checkPlayServices returns false, the service is not started. The activity has then
        // either shown a resolution dialog or called finish, and onCreate still goes on with the
        // rest of setup.
        if (checkPlayServices()) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }


        //Set Drawer layout
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle follows drawer slides. syncState makes the toolbar's drawer icon match the
        // drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        //Set Nav Header
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The header is inflated without a parent and attached with addHeaderView. Its TextViews
        // must therefore be looked up on headerView, not on the activity.
        View headerView = layoutInflater.inflate(R.layout.nav_header_main, null);
        navigationView.addHeaderView(headerView);

        TextView navAuthorText = (TextView) headerView.findViewById(R.id.navd_tv_name);
        TextView navEmailText = (TextView) headerView.findViewById(R.id.navd_tv_email);

        // With no Google account the Bundle is empty, so both getString calls return null and the
        // header texts show empty.
        Bundle bundle = getAccountInfo();

        navEmailText.setText(bundle.getString("email"));
        navAuthorText.setText(bundle.getString("name"));



        /**
         * Dashboard implementations
         * */
        dashboardScroll = (ScrollView) findViewById(R.id.dashboard_sv_dashboard);

        //Metro View
        allWordsLayout = (LinearLayout) findViewById(R.id.dashboard_ll_all_words);
        favLayout = (LinearLayout) findViewById(R.id.dashboard_ll_fav);
        recentLayout = (LinearLayout) findViewById(R.id.dashboard_ll_recent);
        wotdLayout = (LinearLayout) findViewById(R.id.dashboard_ll_wotd);

        //Search
        rootFrame=(FrameLayout)findViewById(R.id.root_frame);
        searchEditText=(EditText) findViewById(R.id.dashboard_et_search);

        //Wotd
        wotdText = (TextView) findViewById(R.id.dashboard_tv_wotd);
        goButton = (Button) findViewById(R.id.dashboard_btn_go);

        Random random = new Random();
        // nextInt(35000) yields an id from 0 to 34999 inclusive. The id is logged under tag IDD so
        // the chosen word can be traced in the log.
        int randomId = random.nextInt(35000);
        Log.i("IDD", "onCreate: " + randomId);

        WordDatabase database = new WordDatabase(this);
        Bundle wotdDetails = database.getWordDetails(randomId);
        // The word text and the tile's WordClickListener below get the same randomId, so both
        // refer to one Dictionary row.
        wotdText.setText(wotdDetails.getString("word"));


        //Assign Listeners
        wotdLayout.setOnClickListener(new WordClickListener(this, randomId));
        allWordsLayout.setOnClickListener(new AllWordsNavListener(this));
        favLayout.setOnClickListener(new FavouriteNavListener(this));
        recentLayout.setOnClickListener(new RecentNavListener(this));

        goButton.setOnClickListener(new SearchButtonListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister call in onPause, so broadcasts reach this
        // receiver only while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter(RegistrationIntentService.REGISTRATION_COMPLETE));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Returns true only when isGooglePlayServicesAvailable reports SUCCESS. A user-resolvable
     * error shows the library's error dialog; any other error is logged and the activity finishes.
     * Both failure paths return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
            } else {
                Log.i("MAinAct", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        FragmentTransaction fragmentTransaction;
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer is closed before the item is handled, whatever the item turns out to be.
        drawer.closeDrawer(Gravity.START);


        //Response navigation
        if (id == R.id.nav_dashboard) {
            // Returning to the dashboard only hides rootFrame. The fragment last committed stays
            // attached underneath and is replaced on the next list selection.
            dashboardScroll.setVisibility(View.VISIBLE);
            rootFrame.setVisibility(View.INVISIBLE);
            setTitle(getString(R.string.app_name));


        } else if (id == R.id.nav_all_words) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle=new Bundle();
            bundle.putBoolean("isSearch",false);

            AllWordsFragment allWordsFragment=new AllWordsFragment();
            // All Words passes isSearch=false in the fragment's arguments, so the fragment is told
            // this is not a search listing.
            allWordsFragment.setArguments(bundle);


            // replace swaps out whatever fragment root_frame held, so only one list fragment is
            // attached there at a time.
            fragmentTransaction.replace(R.id.root_frame, allWordsFragment);
            fragmentTransaction.commit();
            dashboardScroll.setVisibility(View.INVISIBLE);
            rootFrame.setVisibility(View.VISIBLE);
            setTitle(getString(R.string.app_name));


        } else if (id == R.id.nav_fav) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.root_frame,new FavouriteFragment());
            fragmentTransaction.commit();
            dashboardScroll.setVisibility(View.INVISIBLE);
            rootFrame.setVisibility(View.VISIBLE);
            setTitle("Favourite Words");


        } else if (id == R.id.nav_recent) {
            fragmentTransaction=getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.root_frame, new RecentFragment());
            fragmentTransaction.commit();
            dashboardScroll.setVisibility(View.INVISIBLE);
            rootFrame.setVisibility(View.VISIBLE);
            setTitle("Recent Words");


        } else if (id == R.id.nav_about) {
            // About and Share leave visibility and title as they are, because they open another
            // screen on top of this one.
            startActivity(new Intent(this,AboutActivity.class));

        } else if (id == R.id.nav_share) {
            //Start share intenet
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The store link is built from getPackageName, so it follows the installed package id.
            intent.putExtra(Intent.EXTRA_TEXT,"Hey, I downloaded an App Called "+getString(R.string.app_name)+
                    "\nDownload : http://play.google.com/store/apps/details?id="+getPackageName());
            startActivity(intent);
        }

        // Returning true marks the tapped item as checked in the drawer, and this includes About
        // and Share.
        return true;
    }


    /**
     * Method for getting Person google account info.
     *
     * @String email for email of person.
     * @String name for name of person.
     */
    public Bundle getAccountInfo() {


        //Get account from phone
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        // Only the first Google account's name is stored as "email". Every account name becomes an
        // argument of the contacts query below.
        Bundle bundle = new Bundle();
        if (accounts.length > 0 && accounts[0].name != null) {

            //Prepare selection and selection argument
            String selection = "data1 = ?";
            String account = accounts[0].name;
            ArrayList<String> list = new ArrayList<>();
            list.add(account);

            Log.v("Got account", "Account " + account);

            bundle.putString("email", account);

            // The loop starts at 1 because accounts[0] is already in both the list and the
            // selection. With three accounts, the selection becomes "data1 = ? or data1 = ? or
            // data1 = ?" with three arguments in the same order.
            for (int i = 1; i < accounts.length; i++) {
                selection = selection + " or data1 = ?";
                list.add(accounts[i].name);
            }
            String[] selectionArgs = list.toArray(new String[list.size()]);

            // Queries email data rows whose address equals any of the account names.
            Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, selection, selectionArgs, null);


            while (c.moveToNext()) {

                // Each matching row overwrites "name", so the last row the cursor returns wins.
                // DISPLAY_NAME is taken from Phone, but the same display_name column is present on
                // the Email rows queried here.
                bundle.putString("name", c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));

            }
            c.close();

        }

        return bundle;
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // First, an open drawer is closed. Otherwise, if a list fragment is showing, the dashboard
        // comes back. Only when the dashboard is already showing does the exit check apply.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (dashboardScroll.getVisibility() == View.INVISIBLE) {
            rootFrame.setVisibility(View.INVISIBLE);
            dashboardScroll.setVisibility(View.VISIBLE);
            setTitle(getString(R.string.app_name));
            // No drawer tap happened, so the drawer's highlight is moved back to the dashboard
            // item by hand.
            navigationView.setCheckedItem(R.id.nav_dashboard);

        } else if(exitPending){
            // A second press while exitPending is still true gets the default handling, which
            // finishes the activity.
            super.onBackPressed();

        }else{
            exitPending=true;
            Snackbar.make(findViewById(android.R.id.content),"Press Back Again to Exit",Snackbar.LENGTH_LONG).show();

            //Reset the exit flag after two seconds.
            Handler handler=new Handler();
            // The Handler is created on the main thread and posts to its looper, so the reset task
            // and onBackPressed never run at the same time.
            handler.postDelayed(new ClearFlagTask(this),2000);
        }
    }

    /**
     * Set by the first back press on the dashboard and read by the next one. It starts false, so
     * the first press only shows the warning.
     */
    boolean exitPending =false;

}
