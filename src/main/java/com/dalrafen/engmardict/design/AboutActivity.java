/*
 * About screen. It binds its icon TextViews and clickable row layouts, draws the icons with a font
 * loaded from assets, and shows the app name with a version suffix. Each row gets its own click
 * listener, and each listener is handed this activity. The up arrow in the action bar closes the
 * screen.
 */
package com.dalrafen.engmardict.design;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrafen.engmardict.R;

public class AboutActivity extends AppCompatActivity {

    //Declarations
    TextView mailIcon,phoneIcon,webIcon,shareIcon,moreAppsIcon,
            rateIcon,updateIcon,appInfoText,fbIcon,tweetIcon,
            linkedinIcon,googlePlusIcon;

    /**
     * There are eleven row layouts here, and each one gets a listener in onCreate. The icon
     * TextViews declared above are only styled, never made clickable.
     */
    LinearLayout emailLayout,callLayout,webLayout,shareLayout,
            moreAppsLayout,rateLayout,fbLayout,tweetLayout,
            linkedinLayout,googlePlusLayout,updateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would all return
        // null.
        setContentView(R.layout.activity_about);

        //Set Back Arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Initializations
        mailIcon=(TextView)findViewById(R.id.dev_ic_mail);
        phoneIcon=(TextView)findViewById(R.id.dev_ic_phone);
        webIcon=(TextView)findViewById(R.id.dev_ic_web);
        shareIcon=(TextView)findViewById(R.id.dev_ic_share);
        moreAppsIcon=(TextView)findViewById(R.id.dev_ic_app);
        rateIcon=(TextView)findViewById(R.id.dev_ic_rate);
        updateIcon=(TextView)findViewById(R.id.dev_ic_update);
        appInfoText=(TextView)findViewById(R.id.dev_tv_appinfo);
        fbIcon=(TextView)findViewById(R.id.dev_ic_fb);
        tweetIcon=(TextView)findViewById(R.id.dev_ic_tweet);
        linkedinIcon=(TextView)findViewById(R.id.dev_ic_linkedin);
        googlePlusIcon=(TextView)findViewById(R.id.dev_ic_googleplus);
        emailLayout=(LinearLayout)findViewById(R.id.dev_email);
        callLayout=(LinearLayout)findViewById(R.id.dev_call);
        webLayout=(LinearLayout)findViewById(R.id.dev_web);
        shareLayout=(LinearLayout)findViewById(R.id.dev_share);
        moreAppsLayout=(LinearLayout)findViewById(R.id.dev_more_apps);
        rateLayout=(LinearLayout)findViewById(R.id.dev_rate);
        fbLayout=(LinearLayout)findViewById(R.id.dev_fb);
        tweetLayout=(LinearLayout)findViewById(R.id.dev_tweet);
        linkedinLayout=(LinearLayout)findViewById(R.id.dev_linkedin);
        googlePlusLayout=(LinearLayout)findViewById(R.id.dev_googleplus);
        // Every lookup assumes the id exists in activity_about. A missing one leaves a null field,
        // which then fails at setTypeface or setOnClickListener.
        updateLayout=(LinearLayout)findViewById(R.id.dev_update);

        //Load icon font
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "MaterialFont.ttf");
        // The font file is read once, and the same Typeface is shared by all eleven icon views.
        // appInfoText is left out and keeps the default font.
        mailIcon.setTypeface(myTypeface);
        phoneIcon.setTypeface(myTypeface);
        webIcon.setTypeface(myTypeface);
        shareIcon.setTypeface(myTypeface);
        moreAppsIcon.setTypeface(myTypeface);
        rateIcon.setTypeface(myTypeface);
        fbIcon.setTypeface(myTypeface);
        tweetIcon.setTypeface(myTypeface);
        linkedinIcon.setTypeface(myTypeface);
        googlePlusIcon.setTypeface(myTypeface);
        updateIcon.setTypeface(myTypeface);

        //Set App name and version
        appInfoText.setText(getResources().getString(R.string.app_name) +" (v1.5)");


        //Assign Listeners
        emailLayout.setOnClickListener(new AboutEmailClickListener(this));
        // Listeners sit on the whole row layouts rather than on the icon views, so a tap anywhere
        // in a row triggers that row's action.
        callLayout.setOnClickListener(new CallClickListener(this));
        webLayout.setOnClickListener(new WebClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        rateLayout.setOnClickListener(new RateClickListener(this));
        moreAppsLayout.setOnClickListener(new MoreAppsClickListener(this));
        fbLayout.setOnClickListener(new FbClickListener(this));
        tweetLayout.setOnClickListener(new TweetClickListener(this));
        linkedinLayout.setOnClickListener(new LinkedinClickListener(this));
        googlePlusLayout.setOnClickListener(new GooglePlusClickListener(this));
        updateLayout.setOnClickListener(new UpdateClickListener(this));




    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate, and finish returns to the
        // previous screen. The call still falls through to super, which also handles any other
        // item.
        if(id==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
