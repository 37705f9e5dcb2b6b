package com.dalrafen.engmardict.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class FavouriteDatabase extends SQLiteAssetHelper {
    public FavouriteDatabase(Context context) {
        // Every database class here opens "MarDictData.db" at version 1, so change them together.
        super(context, "MarDictData.db", null, 1);
    }

    /**
     * Get details of all favourites
     */
    public Cursor getFavourites(){

        //Open a reference
        SQLiteDatabase db=getReadableDatabase();
        // The id is aliased to _id because cursor adapters require that column. The word and
        // meaning columns feed the list rows.
        Cursor cursor=null;

        //Define query
        String query="SELECT favourite.wordID,Dictionary.id AS _id,Dictionary.English AS word, Dictionary.Hindi AS meaning FROM Dictionary inner join favourite WHERE favourite.wordID=Dictionary.id";

        //Retrieve Cursor
        cursor=db.rawQuery(query,null);
        cursor.moveToFirst();

        //Close reference and return cursor.
        db.close();
        return cursor;
    }

    /**
     * For adding a word to favourite list.
     */
    public void addFavourite(int wordId){
        //Get reference
        SQLiteDatabase db=getWritableDatabase();

        //Define Query
        String query="INSERT INTO favourite (wordID) VALUES ("+wordId+")";

        //Since there is no cursor involved, execute directly.
        db.execSQL(query);

        //Close reference.
        db.close();
    }

    /**
     * Remove a word from favourite list.
     */
    public boolean removeFavourite(int wordId){

        //Get reference
        SQLiteDatabase db=getWritableDatabase();
        // Returns false only when execSQL throws. Deleting an id that is not a favourite still
        // returns true.
        boolean status=true;

        //Define Query
        String query="DELETE FROM favourite where wordID="+wordId;

        try {
            //Delete
            db.execSQL(query);
            db.close();
        } catch (SQLException e) {
            e.printStackTrace();
            db.close();
            status=false;
        }

        return status;
    }

    /**
     * Method for checking whether a word is already favourite or not.
     */
    public boolean isFavourite(int wordId){

        //Get Reference
        SQLiteDatabase db=getReadableDatabase();
        // Any matching row counts, so duplicate rows still read as true. WordDetailActivity calls
        // this before addFavourite, which does no duplicate check of its own.
        Cursor c;
        boolean status=false;

        //Define Query
        String query="SELECT wordID FROM favourite where wordID="+
                wordId;

        //Retrieve Cursor
        c=db.rawQuery(query,null);

        //If word detail found, return true, else false.
        if(c.getCount() > 0){
            status=true;
            db.close();
        }else{
            db.close();
        }
        c.close();
        return status;
    }
}
