/*
 * Callback taking a DataEvent, passed by the pager adapter to each banner page it builds.
 */
package com.torrilin.blackpinksongs.ui.view.event_banner.adapter;

import com.torrilin.blackpinksongs.data.data.DataEvent;

public interface OnEventClickListener {
    void onEventClick(DataEvent event);
}
