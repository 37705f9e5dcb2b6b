package com.dalrafen.engmardict.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class SearchDatabase extends SQLiteAssetHelper {
    public SearchDatabase(Context context) {
        super(context, "MarDictData.db", null, 1);
    }


    /**
     * Method for getting all words from database.
     */
    public Cursor getAllWords(){

        //Get reference
        SQLiteDatabase db=getReadableDatabase();

        //Define Query
        String query="SELECT Id AS _id,English AS word FROM Dictionary";

        //Retrieve Cursor
        Cursor cursor=db.rawQuery(query,null);
        cursor.moveToFirst();

        //Close reference
        db.close();

        return cursor;
    }


    /**
     * Method for searching according to keyword
     */
    public Cursor searchWords(String keyword){
        //get reference
        SQLiteDatabase db=getReadableDatabase();
        // The keyword is wrapped in % on both sides, so it matches anywhere in the word. An empty
        // keyword matches every row, and % or _ typed by the user act as wildcards. SQLite LIKE
        // ignores ASCII case by default.
        Cursor cursor;

        //define query, keyword is bound as an argument
        String query="SELECT Id AS _id,English AS word FROM Dictionary WHERE English LIKE ?";

        //Retrieve Cursor
        cursor=db.rawQuery(query,new String[]{"%"+keyword+"%"});
        cursor.moveToFirst();

        //Close reference
        db.close();

        return cursor;
    }


}
