/*
 * Holds one ImageView that fills the page with a centre crop. bind loads the event's image into it
 * through Glide and makes a tap on the page report that event to the listener.
 */
package com.torrilin.blackpinksongs.ui.view.event_banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrilin.blackpinksongs.data.data.DataEvent;
import com.torrilin.blackpinksongs.ui.view.event_banner.adapter.OnEventClickListener;
import com.torrilin.blackpinksongs.util.AppUtils;

/**
 * One event banner page: the event's image, reporting taps to the listener.
 */
public class ViewEventBannerItem extends RelativeLayout {
    private ImageView iv_banner;

    /**
     * Only this constructor exists, so the item is made in code and never inflated from a layout.
     */
    public ViewEventBannerItem(Context context) {
        super(context);
        iv_banner = new ImageView(context);
        iv_banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(iv_banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Each call replaces the click listener, so an item bound again reports the newest event, not
     * an earlier one.
     */
    public void bind(final DataEvent event, final OnEventClickListener listener) {
        AppUtils.loadImage(getContext(), iv_banner, event.getImg_url());
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; a tap then does nothing.
                if (listener != null)
                    listener.onEventClick(event);
            }
        });
    }
}
