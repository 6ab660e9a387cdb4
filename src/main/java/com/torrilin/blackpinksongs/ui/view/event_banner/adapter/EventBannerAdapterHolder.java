/*
 * RecyclerView row holder that binds an event banner widget from its view and feeds it the full
 * event list plus this row's index.
 */
package com.torrilin.blackpinksongs.ui.view.event_banner.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DataEvent;
import com.torrilin.blackpinksongs.ui.view.event_banner.ViewEventBanner;

import java.util.List;

public class EventBannerAdapterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.event_banner_viewer)
    ViewEventBanner event_banner_viewer;

    public EventBannerAdapterHolder(Context context, View view, int itemIndex, List<DataEvent> items) {
        super(view);
        // Fills event_banner_viewer; calling setEvents before this would hit a null field.
        ButterKnife.bind(this, view);

        event_banner_viewer.setEvents(items, itemIndex);
    }

}
