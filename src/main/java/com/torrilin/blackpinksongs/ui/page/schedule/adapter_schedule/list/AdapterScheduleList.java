/*
 * Feeds a RecyclerView with schedule rows. setSchedules and clear replace the adapter's own list
 * and trigger a full redraw. onCreateViewHolder inflates each row and hands it the listener, and
 * onBindViewHolder passes the schedule at that position to the holder's bind.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseRecyclerAdapter;
import com.torrilin.blackpinksongs.data.data.DataSchedule;

import java.util.ArrayList;
import java.util.List;

public class AdapterScheduleList extends BaseRecyclerAdapter {
    private Context context;
    private AdapterScheduleListener listener;
    /**
     * Owned by the adapter: setSchedules copies the caller's entries in rather than keeping the
     * caller's list, so later edits to that list are not shown until setSchedules runs again.
     */
    private List<DataSchedule> schedules = new ArrayList<DataSchedule>();

    public AdapterScheduleList(Context context, AdapterScheduleListener listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if(schedules == null) return 0;
        return schedules.size();
    }

    public void clear(){
        schedules.clear();
        notifyDataSetChanged();
    }

    @Override
    public AdapterScheduleList_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_schedule_list, parent, false );
        return new AdapterScheduleList_Holder(context, itemView, listener);
    }

    public void setSchedules(ArrayList<DataSchedule> scheduleArrayList){
        schedules.clear();
        schedules.addAll(scheduleArrayList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to the row holder holds.
        if(holder == null) return;
        ((AdapterScheduleList_Holder)holder).bind( schedules.get(position) );
    }
}
