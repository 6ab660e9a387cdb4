/*
 * Saves and restores the last playing list in its own SQLite file. saveSongs replaces the whole
 * list inside one transaction. getSongs reads it back in saved order. One shared instance is built
 * from the app context.
 */
package com.torrilin.blackpinksongs.storage.local.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.torrilin.blackpinksongs.app.YWS;
import com.torrilin.blackpinksongs.data.data.DataSong;

import java.util.ArrayList;

/**
 * The last playing list kept on the device for the relay prompt: one row per song, in list order,
 * each holding the song as JSON.
 */
public class SongDatabase extends SQLiteOpenHelper {
    private static SongDatabase instance;

    private final Gson gson = new Gson();

    private SongDatabase(Context context) {
        super(context, "SONG_PLAYLIST.DB", null, 1);
    }

    public static SongDatabase getInstance() {
        if (instance == null) {
            instance = new SongDatabase(YWS.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The table has no key. C_POSITION alone keeps the order, and saveSongs rewrites every
        // position on each save.
        database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_PLAYLIST (C_POSITION INTEGER, C_SONG TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public ArrayList<DataSong> getSongs() {
        ArrayList<DataSong> songs = new ArrayList<>();
        // Ascending C_POSITION gives the songs back in the order they were saved in.
        Cursor cursor = getReadableDatabase().query("TABLE_PLAYLIST", new String[]{"C_SONG"}, null, null, null, null, "C_POSITION");
        while (cursor.moveToNext()) {
            songs.add(gson.fromJson(cursor.getString(0), DataSong.class));
        }
        cursor.close();
        return songs;
    }

    /**
     * Replaces the saved list with the given one.
     */
    public void saveSongs(ArrayList<DataSong> songs) {
        SQLiteDatabase database = getWritableDatabase();
        // The delete and all inserts commit together. If any step throws, setTransactionSuccessful
        // is skipped, endTransaction rolls back, and the old list stays.
        database.beginTransaction();
        try {
            // Clears the old rows first, so the save replaces the list rather than appending. An
            // empty list leaves the table empty.
            database.delete("TABLE_PLAYLIST", null, null);
            for (int i = 0; i < songs.size(); i++) {
                ContentValues values = new ContentValues();
                // Positions follow the list index: three songs are stored at 0, 1 and 2.
                values.put("C_POSITION", i);
                values.put("C_SONG", gson.toJson(songs.get(i)));
                database.insert("TABLE_PLAYLIST", null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
