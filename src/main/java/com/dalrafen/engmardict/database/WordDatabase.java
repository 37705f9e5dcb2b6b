/*
 * Looks up one Dictionary row by numeric id and returns it as a Bundle with keys "id", "word" and
 * "meaning". MainActivity and WordDetailActivity read the word and meaning from that Bundle.
 */
package com.dalrafen.engmardict.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class WordDatabase extends SQLiteAssetHelper {


    public WordDatabase(Context context) {
        super(context, "MarDictData.db", null, 1);
    }

    public Bundle getWordDetails(int wordId){

        //Assign a database for operation.
        SQLiteDatabase database=getReadableDatabase();
        Bundle bundle=new Bundle();

        //Define query
        String query="SELECT Id AS _id,English AS word,Hindi AS meaning FROM Dictionary WHERE _id="+
                wordId;

        //Retrieve cursor
        Cursor cursor=database.rawQuery(query,null);
        // Columns are read straight after moveToFirst, so the id must exist in Dictionary. The
        // WHERE clause matches on the _id alias of Id, which SQLite accepts.
        cursor.moveToFirst();

        //Extract data from cursor;
        bundle.putInt("id",cursor.getInt(cursor.getColumnIndex("_id")));
        bundle.putString("word",cursor.getString(cursor.getColumnIndex("word")));
        bundle.putString("meaning",cursor.getString(cursor.getColumnIndex("meaning")));


        //Finish Operation
        cursor.close();
        database.close();


        return bundle;
    }



}
