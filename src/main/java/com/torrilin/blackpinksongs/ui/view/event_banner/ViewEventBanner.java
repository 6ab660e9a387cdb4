/*
 * Builds a ViewPager filling the view, with an EventBannerPagerAdapter whose click listener opens
 * the store. Both constructors run init, so views from code and from layouts get the pager.
 * setEvents passes the list to the adapter, which makes the pages.
 */
package com.torrilin.blackpinksongs.ui.view.event_banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.torrilin.blackpinksongs.data.data.DataEvent;
import com.torrilin.blackpinksongs.ui.view.event_banner.adapter.EventBannerPagerAdapter;
import com.torrilin.blackpinksongs.ui.view.event_banner.adapter.OnEventClickListener;
import com.torrilin.blackpinksongs.util.AppUtils;

import java.util.List;

/**
 * Swipeable strip of event banners; a tap opens the store page of the app the event promotes.
 */
public class ViewEventBanner extends RelativeLayout {
    private ViewPager pager;
    private EventBannerPagerAdapter adapter;

    public ViewEventBanner(Context context) {
        super(context);
        init();
    }

    public ViewEventBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        pager = new ViewPager(getContext());
        adapter = new EventBannerPagerAdapter(getContext(), new OnEventClickListener() {
            @Override
            public void onEventClick(DataEvent event) {
                // p_name is used as the package name in the store address.
                AppUtils.openStore(getContext(), event.p_name);
            }
        });
        pager.setAdapter(adapter);
        // The pager is created in code, so it is added here with match_parent on both sides to
        // fill the banner area.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Hands the list to the adapter, which builds the pages from it.
     */
    public void setEvents(List<DataEvent> events, int index) {
        adapter.setEvents(events);
    }
}
