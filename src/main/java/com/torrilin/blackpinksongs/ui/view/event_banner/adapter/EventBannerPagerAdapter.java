/*
 * Supplies ViewPager pages for an event banner, one ViewEventBannerItem per event, each given the
 * same click listener. setEvents replaces the adapter's own copy of the list and notifies the
 * pager. Because every page reports POSITION_NONE, each such change makes the pager drop all pages
 * and build them again from the new list. The object handed back to the pager for each page is the
 * page view itself.
 */
package com.torrilin.blackpinksongs.ui.view.event_banner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.torrilin.blackpinksongs.data.data.DataEvent;
import com.torrilin.blackpinksongs.ui.view.event_banner.ViewEventBannerItem;

import java.util.ArrayList;
import java.util.List;

public class EventBannerPagerAdapter extends PagerAdapter {

    private OnEventClickListener _listener;
    private Context context;
    private ArrayList<DataEvent> items;

    public EventBannerPagerAdapter(Context context, OnEventClickListener listener) {
        this.context = context;
        this.items = new ArrayList<DataEvent>();
        _listener = listener;
    }

    public void setEvents(List<DataEvent> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewEventBannerItem item = new ViewEventBannerItem(context);
        item.bind(items.get(position), _listener);
        container.addView(item);
        return item;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view as its key object.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
