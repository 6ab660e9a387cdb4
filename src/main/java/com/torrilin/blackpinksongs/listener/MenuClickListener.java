/*
 * Callback receiving the DataAppMenu entry whose menu button was pressed.
 */
package com.torrilin.blackpinksongs.listener;

import com.torrilin.blackpinksongs.data.data.DataAppMenu;

public interface MenuClickListener {
    void onMenuClick(DataAppMenu menu);
}
