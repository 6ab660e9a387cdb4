package com.torrilin.blackpinksongs.ui.view.playlist;

import android.text.TextUtils;

import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.data.data.DataSong;

import java.util.ArrayList;

public class PlayingListHelper {
    /**
     * The song_idx values of the playing list in order, joined by commas, e.g. "12,7,30".
     */
    public static String getPlayingListIdx() {
        ArrayList<Integer> idxes = new ArrayList<>();
        for (DataSong song : AppState.getInstance().getSongs()) {
            idxes.add(song.getSong_idx());
        }
        return TextUtils.join(",", idxes);
    }
}
