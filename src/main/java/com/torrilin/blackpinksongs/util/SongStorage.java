package com.torrilin.blackpinksongs.util;

import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.storage.local.db.SongDatabase;

import java.util.ArrayList;

public class SongStorage {
    public static ArrayList<DataSong> loadSavedSongs() {
        return SongDatabase.getInstance().getSongs();
    }

    /**
     * Saves only while isStartAdShown is true. A null or empty song list is skipped, so it
     * never overwrites the stored songs.
     */
    public static void saveCurrentPlaylist() {
        if (!AppState.getInstance().isStartAdShown) return;

        ArrayList<DataSong> songs = AppState.getInstance().getSongs();
        if (songs == null || songs.size() == 0) return;

        SongDatabase.getInstance().saveSongs(songs);
    }
}
