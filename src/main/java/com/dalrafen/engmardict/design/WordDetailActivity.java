/*
 * Shows one dictionary word. The "_id" extra is parsed to an int, the word and meaning are loaded
 * into wordDetails, and the visit is added to the recent table. The first menu item shows and
 * toggles favourite state through FavouriteDatabase. A speak item reads the word aloud using a
 * TextToSpeech engine that lives from onCreate to onDestroy.
 */
package com.dalrafen.engmardict.design;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.dalrafen.engmardict.R;
import com.dalrafen.engmardict.database.FavouriteDatabase;
import com.dalrafen.engmardict.database.RecentDatabase;
import com.dalrafen.engmardict.database.WordDatabase;

public class WordDetailActivity extends AppCompatActivity {



    Bundle wordDetails;
    Menu menu;
    /**
     * Set in onCreate before the menu is built. It is the key used for both recent and favourite
     * rows.
     */
    int wordId;
    TextToSpeech tts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        //Enable Back Arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        //Initiate TTS
        tts=new TextToSpeech(this,new TtsInitListener(this));



        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        //Initiate layout items
        TextView meaningText=(TextView)findViewById(R.id.detail_meaning);


        WordDatabase database=new WordDatabase(this);

        Bundle bundle= this.getIntent().getExtras();
        // The extra is a string. OpenDetailClickListener fills it from the row's id text, so "42"
        // parses to 42; a missing or non-numeric extra throws here.
        wordId= Integer.parseInt(bundle.getString("_id"));
        wordDetails= database.getWordDetails(wordId);

        //Take values in table.
        setTitle(wordDetails.getString("word"));
        meaningText.setText(wordDetails.getString("meaning"));

        //Add to recent
        RecentDatabase recentDatabase=new RecentDatabase(this);
        // Every opening inserts a new recent row, even for a word already listed.
        // RecentDatabase.getRecent uses DISTINCT over its selected columns to collapse repeats.
        recentDatabase.addRecent(wordId);

        //Assign Listener
        fab.setOnClickListener(new FabClickListener(this));

    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu resource file.
        getMenuInflater().inflate(R.menu.fav, menu);
        // The menu is kept so onOptionsItemSelected can change the icon of item 0 after a toggle.
        this.menu=menu;

        FavouriteDatabase database=new FavouriteDatabase(this);

        if(database.isFavourite(wordId)){
            menu.getItem(0).setIcon(R.drawable.ic_favorite_white_24dp);
        }else{
            menu.getItem(0).setIcon(R.drawable.ic_favorite_border_white_24dp);
        }

        // Return true to display menu
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        FavouriteDatabase database=new FavouriteDatabase(this);

        if(id==android.R.id.home){
            finish();
        }else if(id==R.id.fav_btn){
            // Favourite state is read from the database on each tap rather than cached, so the
            // toggle always follows the table. A filled icon means the word is a favourite; a
            // border icon means it is not.
            if(database.isFavourite(wordId)){
                //Remove fav

                database.removeFavourite(wordId);
                menu.getItem(0).setIcon(R.drawable.ic_favorite_border_white_24dp);
            }else{
                //Add fav
                database.addFavourite(wordId);
                menu.getItem(0).setIcon(R.drawable.ic_favorite_white_24dp);
            }
        }else if(id==R.id.fav_speak){
            String text=wordDetails.getString("word");
            tts.speak(text,TextToSpeech.QUEUE_FLUSH,null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine created in onCreate.
        tts.shutdown();
        super.onDestroy();
    }

}
