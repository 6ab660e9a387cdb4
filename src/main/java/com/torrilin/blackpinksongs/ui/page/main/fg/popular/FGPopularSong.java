/*
 * Shows the popular song list and loads it lazily. Nothing is requested until onPageShown has run
 * and setupViews has built the adapter, and these two can happen in either order. The shown and
 * loaded flags coordinate the two paths, so page 1 is requested by whichever runs second, and the
 * adapter's onLoadMore asks for the pages after that. Page 1 replaces the items and any later page
 * appends to them; onComplete then toggles the empty view.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.popular;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.data.data.api.DAPISongList;
import com.torrilin.blackpinksongs.db.local.favorite.SongFavoriteStore;
import com.torrilin.blackpinksongs.ui.page.common.adapter_song.SongAdapterListener;
import com.torrilin.blackpinksongs.ui.page.common.adapter_song.SongListAdapter;
import com.torrilin.blackpinksongs.ui.page.play.ACPlay;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;

/**
 * Main page 1: popular songs (song list request type 5), loaded page by page once the page is
 * first shown.
 */
public class FGPopularSong extends BaseFragment {

    private static final int LIST_TYPE_POPULAR = 5;

    protected ViewBaseList list;
    private SongListAdapter adapter;

    /**
     * shown records that the page has been displayed, and loaded records that a request has been
     * started, so later onPageShown calls do not reload.
     */
    private boolean shown = false;
    private boolean loaded = false;

    public static FGPopularSong newInstance() {
        FGPopularSong fg = new FGPopularSong();
        fg.setArguments(new Bundle());
        return fg;
    }

    /**
     * Called by the main page when this page is selected; the first call loads page 1.
     */
    public void onPageShown() {
        shown = true;
        if (adapter != null && !loaded)
            loadPage(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_popular_song, null);
        list = rootView.findViewById(R.id.list);
        return rootView;
    }

    @Override
    public void setupViews() {
        adapter = new SongListAdapter(activity, new SongAdapterListener() {
            @Override
            public void onItemClick(DataBase data) {
                // A tap replaces the shared AppState queue with this one song before opening
                // ACPlay.
                AppState.getInstance().clearSongs();
                AppState.getInstance().addSong((DataSong) data);
                startActivity(new Intent(activity, ACPlay.class));
            }

            @Override
            public void onLoadMore(int currentPage) {
                // The adapter reports the last page it holds; for example, after page 1 this
                // requests page 2.
                loadPage(currentPage + 1);
            }

            @Override
            public void onSelectClick(DataSong dataSong) {
                adapter.toggleSelect(dataSong);
            }

            @Override
            public void onFavoriteClick(DataSong dataSong) {
                // The star toggles the song's membership in the favorite store, and the full
                // refresh redraws every row's favorite state.
                if (adapter.isFavorite(dataSong))
                    SongFavoriteStore.getInstance().removeSong(dataSong);
                else
                    SongFavoriteStore.getInstance().addSong(dataSong);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.attach(list.getList());
        list.setup(activity, adapter, "");

        if (shown)
            loadPage(1);
    }

    private void loadPage(final int page) {
        // This is set before the request, not on success, so onPageShown will not request page 1
        // again even if this request fails.
        loaded = true;
        ApiRequests.loadSongPage(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase responseData) {
                if (responseData instanceof DAPISongList) {
                    // Page 1 replaces the items, so a fresh load never keeps stale rows, while
                    // every later page appends.
                    if (page == 1) adapter.setItems(((DAPISongList) responseData).get());
                    else adapter.addItems(((DAPISongList) responseData).get());
                }
            }

            @Override
            public boolean onResult(int resultCode) {
                return false;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // The empty view shows only when the adapter holds no items at this point.
                list.showEmpty(adapter.getItemCount() == 0);
            }
        }), LIST_TYPE_POPULAR, page);
    }
}
