/*
 * Lists the songs held by SongFavoriteStore and reloads the list from the store after each change.
 * A row tap plays just that song and play all plays the whole list; both put the songs into
 * AppState's playing list before starting ACPlay. The favourite mark removes the song from the
 * store, shows a toast and reloads. The select mark only toggles the row's selection in the
 * adapter.
 */
package com.torrilin.blackpinksongs.ui.page.storage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.ACBase;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.db.local.favorite.SongFavoriteStore;
import com.torrilin.blackpinksongs.ui.page.common.adapter_song.SongAdapterListener;
import com.torrilin.blackpinksongs.ui.page.common.adapter_song.SongListAdapter;
import com.torrilin.blackpinksongs.ui.page.play.ACPlay;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.util.AppUtils;

import java.util.ArrayList;

/**
 * Favourite songs kept on the device: a row plays its song, play all plays them all, the
 * favourite mark removes a song.
 */
public class ACStorage extends ACBase {

    /**
     * Wraps the RecyclerView and the empty text; setup and attach must both run before loadSongs,
     * as initViews does.
     */
    private ViewBaseList list;
    private SongListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_storage);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.str_favorites);
        list = findViewById(R.id.list);
        adapter = new SongListAdapter(this, new SongAdapterListener() {
            @Override
            public void onItemClick(DataBase data) {
                // Clearing first makes the tapped song the only one ACPlay gets, instead of adding
                // it to an older list.
                AppState.getInstance().clearSongs();
                AppState.getInstance().addSong((DataSong) data);
                startActivity(new Intent(ACStorage.this, ACPlay.class));
            }

            @Override
            public void onSelectClick(DataSong dataSong) {
                // Selection lives in the adapter only; it is not saved to the store.
                adapter.toggleSelect(dataSong);
            }

            @Override
            public void onFavoriteClick(DataSong dataSong) {
                // The store is changed first, then loadSongs reads it again, so the list and empty
                // text match what remains.
                SongFavoriteStore.getInstance().removeSong(dataSong);
                // The toast string takes the song title as its one format argument.
                Toast.makeText(ACStorage.this, String.format(AppUtils.getString(R.string.str_song_favorite_removed), dataSong.getTitle()), Toast.LENGTH_SHORT).show();
                loadSongs();
            }
        });
        adapter.attach(list.getList());
        list.setup(this, adapter, AppUtils.getString(R.string.str_favorites_empty));

        findViewById(R.id.btn_play_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no favourites, play all does nothing, so ACPlay is never opened with an
                // empty list.
                if (adapter.getItems().size() == 0) return;
                // Replaces AppState's playing list with all the listed songs in their shown order.
                AppState.getInstance().setSongs((ArrayList<DataSong>) adapter.getItems());
                startActivity(new Intent(ACStorage.this, ACPlay.class));
            }
        });
        loadSongs();
    }

    /**
     * Reads every song from the store again rather than editing the adapter's list, so it is used
     * at start and after every removal.
     */
    private void loadSongs() {
        adapter.setItems(SongFavoriteStore.getInstance().getSongs());
        // The empty text shows only while the adapter has zero items.
        list.showEmpty(adapter.getItemCount() == 0);
    }

    @Override
    protected void releaseResources() {
    }
}
