/*
 * Shows a paged list of songs chosen by the DataSongList passed in the fragment arguments, and
 * starts playback of one song, all songs or the selected songs. setupViews reads the arguments,
 * closes the activity when no list is given, wires a SongListAdapter to the list view and calls
 * setupTitle, which sets the title and loads page 1. loadPage maps the list type to one of three
 * request methods; each replaces the adapter items on page 1, appends them on later pages, and
 * updates the empty state when the request completes. Playback always fills AppState's song queue
 * and then starts ACPlay.
 */
package com.torrilin.blackpinksongs.ui.page.song_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.data.data.DataSongList;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.data.data.api.DAPIFindSong;
import com.torrilin.blackpinksongs.data.data.api.DAPISongList;
import com.torrilin.blackpinksongs.db.local.favorite.SongFavoriteStore;
import com.torrilin.blackpinksongs.ui.page.common.adapter_song.SongAdapterListener;
import com.torrilin.blackpinksongs.ui.page.common.adapter_song.SongListAdapter;
import com.torrilin.blackpinksongs.ui.page.play.ACPlay;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.torrilin.blackpinksongs.util.Logger;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class FGSongList extends BaseFragment {

    public static final String TAG = FGSongList.class.getSimpleName();

    /**
     * Read from the arguments in setupViews; if it is null there, the activity is finished before
     * any load.
     */
    private DataSongList dataSongList;

    /**
     * Optional songs passed with the list; when non-empty, they go to the adapter together with
     * the first page that loadSongsByType loads.
     */
    private ArrayList<DataSong> songsForYourList;

    private SongListAdapter adapter;

    @BindView(R.id.list)
    protected ViewBaseList list;

    public static FGSongList newInstance(Bundle data) {
        FGSongList fg = new FGSongList();
        // A null bundle becomes an empty one, so arguments are always set. Without
        // PARAM_DATA_SONG_LIST, setupViews still closes the activity.
        if (data == null) {
            data = new Bundle();
        }
        fg.setArguments(data);
        return fg;
    }

    @Override
    public void setupViews() {
        if (getArguments() != null) {
            dataSongList = (DataSongList) getArguments().getSerializable("PARAM_DATA_SONG_LIST");
			songsForYourList = (ArrayList<DataSong>) getArguments().getSerializable("PARAM_DATA_SONG_FOR_YOUR_LIST");
			if(songsForYourList!=null){
				Logger.debug(TAG,"size : " + songsForYourList.size());
			}
        }
        // Without a list there is nothing to title or load, so the host activity is closed and no
        // adapter is created.
        if (dataSongList == null) {
            activity.finish();
            return;
        }

        Logger.info("DEVTAG","category_idx : " + dataSongList.getCategoryIdx());

        adapter = new SongListAdapter(activity, new SongAdapterListener() {
            @Override
            public void onItemClick(DataBase data) {

                // The queue is cleared first so that ACPlay receives only the tapped song.
                AppState.getInstance().clearSongs();
                AppState.getInstance().addSong((DataSong) data);

                Intent intent = new Intent(activity, ACPlay.class);
                startActivity(intent);
            }

            @Override
            public void onLoadMore(int currentPage) {
                // The adapter reports the last loaded page, so after page 2 is shown, page 3 is
                // requested.
                loadPage(currentPage + 1);
            }

            @Override
            public void onSelectClick(DataSong dataSong) {
                adapter.toggleSelect(dataSong);
            }

            @Override
            public void onFavoriteClick(DataSong dataSong) {
                // The favorite store is updated according to the adapter's current favorite state,
                // and notifyDataSetChanged then redraws every row so the change appears.
                if (adapter.isFavorite(dataSong)) {
                    SongFavoriteStore.getInstance().removeSong(dataSong);
                    Toast.makeText(context, String.format(AppUtils.getString(R.string.str_song_favorite_removed), dataSong.getTitle()), Toast.LENGTH_SHORT).show();
                } else {
                    SongFavoriteStore.getInstance().addSong(dataSong);
                    Toast.makeText(context, String.format(AppUtils.getString(R.string.str_song_favorite_added), dataSong.getTitle()), Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();

            }
        });
        adapter.attach(list.getList());
        list.setup(activity, adapter, AppUtils.getString(R.string.str_song_list_empty));

        // setupTitle also starts the first load, so page 1 is requested only after the adapter is
        // attached.
        setupTitle();

    }

    private void setupTitle() {

        // Types 5 and 6 use the keyword as the title; for any type not listed, the title is left
        // unchanged, and loadPage requests nothing.
        switch (dataSongList.getListType()) {
            case 0:
                setTitle(R.string.str_title_all_mv);
                break;
            case 1:
                setTitle(R.string.str_title_all_video);
                break;
            case 2:
                setTitle(R.string.str_title_song_list_2);
                break;
            case 3:
                setTitle(R.string.str_title_song_list_3);
                break;
            case 5:
            case 6:

                setTitle(dataSongList.getKeyword());
                break;
        }

        loadPage(1);

    }

    @OnClick
    protected void click_btn_play_all() {
        // The queue is cleared even when the list is empty; in that case ACPlay is not started and
        // the queue stays empty.
        AppState.getInstance().clearSongs();

        List<DataSong> songs = adapter.getItems();

        if (songs.size() > 0) {
            AppState.getInstance().setSongs((ArrayList<DataSong>) songs);

            Intent intent = new Intent(activity, ACPlay.class);
            startActivity(intent);
        }
    }

    @OnClick
    protected void click_btn_play_select() {
        AppState.getInstance().clearSongs();
        List<DataSong> selects = adapter.getSelectedItems();
        if (selects.size() > 0) {
            AppState.getInstance().setSongs((ArrayList<DataSong>) selects);
            Intent intent = new Intent(activity, ACPlay.class);
            startActivity(intent);
        } else {
            // With nothing selected, only a toast is shown, and the queue cleared above stays
            // empty.
            Toast.makeText(activity, R.string.str_no_selected_song, Toast.LENGTH_SHORT).show();
        }
    }

    // Maps the list type to the request that loads it.
    private void loadPage(final int page) {
        // For example, type 0 calls loadSongsByType(4, page) and type 3 calls loadSongsByType(3,
        // page); types 5 and 6 use the category and search requests, and any other type loads
        // nothing.
        switch (dataSongList.getListType()) {
            case 0:
                loadSongsByType(4, page);
                break;
            case 1:
                loadSongsByType(2, page);
                break;
            case 2:
                loadSongsByType(5, page);
                break;
            case 3:
                loadSongsByType(3, page);
                break;
            case 5:
                loadSongList(page);
                break;
            case 6:
                loadFindSongs(page);
                break;
        }
    }

    /**
     * Loads a category list, sending 1 as the type together with the list's category index and key
     * index.
     */
    private void loadSongList(final int page) {
        DRequest request = new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase responseData) {
                // A response of any other type is ignored, and the adapter keeps its items.
                if (responseData instanceof DAPISongList) {
                    // Page 1 replaces the items, so reloading from the first page does not
                    // duplicate rows; later pages are appended.
                    if (page == 1)adapter.setItems(((DAPISongList) responseData).get());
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
                // Checks the item count at completion, so a page 1 with no songs shows the empty
                // view.
                list.showEmpty(adapter.getItemCount() == 0);
            }
        });
        ApiRequests.loadSongList(request, 1, dataSongList.getCategoryIdx(), dataSongList.getKeyIdx(), page);
    }

    private void loadFindSongs(final int page) {
        DRequest request = new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase responseData) {
                if (responseData instanceof DAPIFindSong) {
                    // The token is cleared on each search response, so the next page request sends
                    // an empty token.
                    dataSongList.setNextToken("");

                    if (page == 1) adapter.setItems(((DAPIFindSong) responseData).get());
                    else adapter.addItems(((DAPIFindSong) responseData).get());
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
                list.showEmpty(adapter.getItemCount() == 0);
            }
        });
        // The key index, page, keyword and current token are sent with the search.
        ApiRequests.searchSongs(request, dataSongList.getKeyIdx(), page, dataSongList.getKeyword(), dataSongList.getNextToken());
    }

    private void loadSongsByType(final int type, final int page) {
        DRequest request = new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase responseData) {
                if (responseData instanceof DAPISongList) {
                    if (page == 1) {
						// On page 1, the for-you songs, when any were passed, are given to the
						// adapter together with the loaded page.
						if(songsForYourList != null && songsForYourList.size()>0){
							adapter.setItemsForYou(((DAPISongList) responseData).get(),songsForYourList);
						}else{
							adapter.setItems(((DAPISongList) responseData).get());
						}
					}
                    else {
						adapter.addItems(((DAPISongList) responseData).get());
					}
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
                list.showEmpty(adapter.getItemCount() == 0);
            }
        });
        // The type is sent as both the second and fourth argument; for example, list type 0 sends
        // 4 in both places, where loadSongList sends 1 and the category index.
        ApiRequests.loadSongList(request, type, dataSongList.getKeyIdx(), type, page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the inflated view is not attached here; it is returned to be added to
        // the container.
        return inflater.inflate(R.layout.fg_song_list, null);
    }

    @Override
    public void release() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
