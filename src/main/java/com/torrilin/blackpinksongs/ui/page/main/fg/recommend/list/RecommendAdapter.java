/*
 * Drives the recommend list, which mixes four row types: event banner (0), category rows (1),
 * schedule banner (2) and member banner (3). getItemCount gives one row per category plus one per
 * banner that is shown. getItemViewType places the banners at fixed positions. onBindViewHolder
 * maps each category row's position back to an index in categories by subtracting the banners
 * above it. Banner holders get their data when created, and only category rows are bound.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.BaseRecyclerAdapter;
import com.torrilin.blackpinksongs.data.data.DSchedule;
import com.torrilin.blackpinksongs.data.data.DataCategoryList;
import com.torrilin.blackpinksongs.data.data.DataEvent;
import com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder.AdapterRecomHolder;
import com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder.MemberBannerHolder;
import com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder.ScheduleBannerHolder;
import com.torrilin.blackpinksongs.ui.view.event_banner.adapter.EventBannerAdapterHolder;
import com.torrilin.blackpinksongs.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseRecyclerAdapter {

    private RecommendListener listener;

    /**
     * Replaced by reference in setCategories, while events and memberList are refilled in place.
     */
    private ArrayList<DataCategoryList> categories = new ArrayList<>();
    private ArrayList<DataCategoryList> memberList = new ArrayList<>();
    private ArrayList<DataEvent> events = new ArrayList<>();

    private boolean showSchedule = false;
    private DSchedule schedule;

    /**
     * Positions of the schedule and member banners, rebuilt in onBindViewHolder for each category
     * row; each stays 0 when its banner is absent.
     */
    private int schedulePosition = 0;
    private int memberPosition = 0;
    /**
     * True only while memberList is non-empty; set only in setMembers.
     */
    private boolean hasMembers = false;

    public RecommendAdapter(final Context context, final RecommendListener listener) {
        super(context, listener);

        this.listener = listener;
        // Read once, so whether the schedule banner shows is fixed for the adapter's lifetime; a
        // missing schedule means it never shows.
        schedule = AppState.getInstance().getSchedule();

        if (schedule != null) {
            showSchedule = schedule.is_show();
        } else {
            showSchedule = false;
        }
    }

    @Override
    public int getItemCount() {
        // Counts category rows plus one each for the event, schedule and member banners, e.g. 4
        // categories with events and schedule shown and no members gives 6.
        int count = categories.size();
        if (events.size() > 0) {
            count = count + 1;
        }
        if (showSchedule) {
            count = count + 1;
        }
        if (hasMembers) {
            count = count + 1;
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0: {
                // The banner holder gets the adapter's own events list, which setEvents refills
                // rather than replaces.
                viewHolder = new EventBannerAdapterHolder(context, LayoutInflater.from(context).inflate(R.layout.adapter_event_banner, parent, false), 1, events);
            }
            break;

            case 1: {
                // The empty title is overwritten with the category name when bind runs.
                viewHolder = new AdapterRecomHolder(context, LayoutInflater.from(context).inflate(R.layout.layer_adapter_recom, parent, false), 1, "", listener);
            }
            break;

            case 2: {
                //Schedule Banner View
                viewHolder = new ScheduleBannerHolder(context, LayoutInflater.from(context).inflate(R.layout.adapter_recom_2, parent, false), schedule, listener);
            }
            break;

            case 3: {
                //Member Banner View
                viewHolder = new MemberBannerHolder(context, LayoutInflater.from(context).inflate(R.layout.adapter_member_banner, parent, false), memberList);
            }
            break;
        }

        return viewHolder;
    }


    public void setCategories(ArrayList<DataCategoryList> categories) {
        // A null list is ignored and the current categories stay.
        if (categories == null) return;
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void setEvents(List<DataEvent> events) {
        this.events.clear();
        // Copies the items, so later changes to the caller's list do not show here.
        this.events.addAll(events);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // One category row always sits just after the event banner slot, before the schedule and
        // member banners. With events, schedule and members the rows are: 0 event, 1 category, 2
        // schedule, 3 member, then categories from 4 on. With neither events nor schedule, members
        // sit at 1 after the category at 0. Any unmatched position is type 1.
        if (position == 0 && events.size() > 0) return 0;

        if (events.size() > 0) {
            if (showSchedule) {
                if (position == 2) {
                    schedulePosition = 2;
                    return 2;
                } else if (position == 3 && hasMembers) {
                    return 3;
                }

            } else {
                if (position == 2 && hasMembers) {
                    return 3;
                }
            }
        } else {
            if (showSchedule) {
                if (position == 1) {
                    schedulePosition = 1;
                    return 2;
                } else if (position == 2 && hasMembers) {
                    return 3;
                }
            } else {
                if (position == 1 && hasMembers) {
                    return 3;
                }
            }
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;

        Logger.log("HSSEO", "postion : " + position + " / " + schedulePosition);

        if (holder instanceof AdapterRecomHolder) {
            // Rebuilt here from the current flags, so the index math below does not depend on
            // earlier calls.
            schedulePosition = 0;
            memberPosition = 0;

            if (categories == null) {
                return;
            }

            if (events.size() > 0) {
                if (showSchedule) {
                    schedulePosition = 2;
                    if (hasMembers) {
                        memberPosition = 3;
                    }
                } else {
                    if (hasMembers) {
                        memberPosition = 2;
                    }
                }
            } else {
                if (showSchedule) {
                    schedulePosition = 1;
                    if (hasMembers) {
                        memberPosition = 2;
                    }
                } else {
                    if (hasMembers) {
                        memberPosition = 1;
                    }
                }
            }

            // Subtracts one for each banner above this position. With events, schedule and
            // members, position 4 gives 4 - 1 = 3. The schedule at 2 is above it, so 3 - 1 = 2,
            // and the members at 3 are above it, so 2 - 1 = 1, giving categories[1]. Position 1
            // stays at index 0.
            int categoryIndex = position;
            if (events.size() > 0) {
                categoryIndex = position - 1;
            }

            if (showSchedule) {
                if (schedulePosition < position) {
                    categoryIndex = categoryIndex - 1;
                }
            }


            // Tests memberList rather than hasMembers; setMembers keeps the two in step.
            if (memberList.size() > 0) {
                if (memberPosition < position) {
                    categoryIndex = categoryIndex - 1;
                }
            }

            Logger.log("HSSEO", "postion :: " + categoryIndex);

            // Any exception from the lookup or from bind is swallowed, so the row keeps what it
            // showed before.
            try {
                ((AdapterRecomHolder) holder).bind(categories.get(categoryIndex));
            } catch (Exception e) {
                //Index Error!
            }
        }
    }

    public void setMembers(ArrayList<DataCategoryList> members) {
        // Refilled in place, since a MemberBannerHolder that already exists holds this same list
        // object. A null argument just empties it and hides the banner.
        memberList.clear();
        if (members != null) {
            memberList.addAll(members);
        }

        if (memberList.size() > 0) {
            hasMembers = true;
        } else {
            hasMembers = false;
        }

        notifyDataSetChanged();
    }
}
