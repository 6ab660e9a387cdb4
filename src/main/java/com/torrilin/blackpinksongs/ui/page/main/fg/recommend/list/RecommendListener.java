/*
 * Callbacks that the recommend rows use to report a tapped song and a category's more button to
 * the screen that owns the list.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.list;

import com.torrilin.blackpinksongs.data.data.DataCategoryList;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.listener.ActionListener;

public interface RecommendListener extends ActionListener {
    void onSongClick(DataSong song);
    void onCategoryClick(DataCategoryList category);
}
