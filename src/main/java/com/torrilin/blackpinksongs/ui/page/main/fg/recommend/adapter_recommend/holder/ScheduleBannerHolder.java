/*
 * Holds the schedule banner row; it passes the schedule and the action listener to
 * ScheduleBannerView once, at creation.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DSchedule;
import com.torrilin.blackpinksongs.listener.ActionListener;

public class ScheduleBannerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_schedule)
    ScheduleBannerView view_schedule;

    public ScheduleBannerHolder(Context context, View itemView, DSchedule schedule, final ActionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // There is no bind method, so a reused holder keeps the schedule it was created with.
        view_schedule.setSchedule(schedule, listener);
    }
}
