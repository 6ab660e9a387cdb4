/*
 * Favourite songs kept in a private SQLite file. addSong and removeSong write straight to the
 * database. isFavorite and getSongs read through BaseDao.runTask, so those two reads run one at a
 * time. One shared instance holds the open helper.
 */
package com.torrilin.blackpinksongs.db.local.favorite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.torrilin.blackpinksongs.app.YWS;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.db.base.BaseDao;

import java.util.ArrayList;

/**
 * Favourite songs kept on the device: one row per video id holding the song as JSON, listed
 * newest first.
 */
public class SongFavoriteStore extends BaseDao {
    private static SongFavoriteStore instance;

    private final Gson gson = new Gson();
    /**
     * The first database access creates the file and runs onCreate. With version 1 and an empty
     * onUpgrade, a later schema change needs a new version and upgrade code here.
     */
    private final SQLiteOpenHelper helper = new SQLiteOpenHelper(YWS.getContext(), "SONG_FAVORITE.DB", null, 1) {
        @Override
        public void onCreate(SQLiteDatabase database) {
            // The UNIQUE video id column is what lets CONFLICT_REPLACE in addSong swap an existing
            // row instead of adding a second one.
            database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_FAVORITE (C_VIDEO_ID TEXT UNIQUE, C_SONG TEXT, C_TIME INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }
    };

    public static SongFavoriteStore getInstance() {
        if (instance == null) {
            instance = new SongFavoriteStore();
        }
        return instance;
    }

    /**
     * Adding a song that is already a favourite replaces its row with a new C_TIME, so it moves to
     * the top of getSongs.
     */
    public void addSong(DataSong song) {
        ContentValues values = new ContentValues();
        values.put("C_VIDEO_ID", song.getVideoid());
        values.put("C_SONG", gson.toJson(song));
        values.put("C_TIME", System.currentTimeMillis());
        helper.getWritableDatabase().insertWithOnConflict("TABLE_FAVORITE", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeSong(DataSong song) {
        // Deleting a song that is not stored removes nothing and raises no error.
        helper.getWritableDatabase().delete("TABLE_FAVORITE", "C_VIDEO_ID = ?", new String[]{song.getVideoid()});
    }

    public boolean isFavorite(final DataSong song) {
        return runTask(new QueryTask<Boolean>() {
            @Override
            public Boolean execute() {
                // Counts the rows with the song's video id, so only the id decides, not the title
                // or other fields.
                return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "TABLE_FAVORITE", "C_VIDEO_ID = ?", new String[]{song.getVideoid()}) > 0;
            }
        });
    }

    public ArrayList<DataSong> getSongs() {
        return runTask(new QueryTask<ArrayList<DataSong>>() {
            @Override
            public ArrayList<DataSong> execute() {
                ArrayList<DataSong> songs = new ArrayList<>();
                // Newest first: a song added at time 200 comes before one added at time 100.
                Cursor cursor = helper.getReadableDatabase().query("TABLE_FAVORITE", new String[]{"C_SONG"}, null, null, null, null, "C_TIME DESC");
                while (cursor.moveToNext()) {
                    // Each song is rebuilt from its JSON, so the list holds new objects, not the
                    // instances given to addSong.
                    songs.add(gson.fromJson(cursor.getString(0), DataSong.class));
                }
                cursor.close();
                return songs;
            }
        });
    }
}
