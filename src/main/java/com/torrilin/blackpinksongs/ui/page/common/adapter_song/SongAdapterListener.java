package com.torrilin.blackpinksongs.ui.page.common.adapter_song;

import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.listener.ActionListener;

/**
 * Row callbacks of SongListAdapter: onItemClick (a row tap) and onLoadMore (the last page held)
 * come from ActionListener.
 */
public interface SongAdapterListener extends ActionListener {
    void onSelectClick(DataSong dataSong);

    void onFavoriteClick(DataSong dataSong);
}
