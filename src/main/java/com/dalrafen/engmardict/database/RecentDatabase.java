package com.dalrafen.engmardict.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class RecentDatabase extends SQLiteAssetHelper {

    /**
     * Constructor
     */
    public RecentDatabase(Context context) {
        super(context, "MarDictData.db", null, 1);
    }


    /**
     * Return cursor of all recent viewed/opened/read words.
     */
    public Cursor getRecent(){

        //Open reference
        SQLiteDatabase db=getReadableDatabase();
        // addRecent inserts a row on every view, so DISTINCT keeps a word viewed twice from being
        // listed twice. Higher recentid comes first.
        Cursor cursor=null;
        //Create query
        String query="SELECT DISTINCT recent.wordID,Dictionary.id AS _id,Dictionary.English AS word,Dictionary.Hindi AS meaning FROM Dictionary inner join recent WHERE recent.wordID=Dictionary.id ORDER BY recent.recentid desc";


        //Retrieve Cursor
        cursor=db.rawQuery(query,null);
        cursor.moveToFirst();

        //Close reference
        db.close();

        //Return
        return cursor;
    }


    /**
     * Add recently viewed word.
     */
    public void addRecent(int wordId){
        //Get reference
        SQLiteDatabase db=getWritableDatabase();

        //Define Query
        String query="INSERT INTO recent (wordID) VALUES ("+wordId+")";

        //Since there is not cursor involved, execute directly.
        try{
            // A failed insert is swallowed. The caller gets no signal and the view is simply not
            // recorded.
            db.execSQL(query);
            db.close();
        }catch (SQLException e){
            db.close();
        }
    }
}
