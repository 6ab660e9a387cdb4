/*
 * Shows one schedule row and forwards its taps. bind fills the date, title and counts, and sets
 * the alarm icon from the schedule time and the app-wide alarm state. It also remembers the
 * schedule so the two click handlers can pass it to the listener.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.data.data.DataSchedule;

public class AdapterScheduleList_Holder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_date) protected TextView tv_date;
    @BindView(R.id.iv_alarm) protected ImageView iv_alarm;
    @BindView(R.id.tv_title) protected TextView tv_title;
    @BindView(R.id.tv_cnt_comment) protected TextView tv_cnt_comment;
    @BindView(R.id.iv_like) protected ImageView iv_like;
    @BindView(R.id.tv_cnt_like) protected TextView tv_cnt_like;

    private AdapterScheduleListener listener;
    private DataSchedule schedule;

    public AdapterScheduleList_Holder(Context context, View itemView, AdapterScheduleListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(DataSchedule schedule){
        this.schedule = schedule;
        tv_date.setText(schedule.getDate());
        tv_title.setText(schedule.getTitle());
        // Appending "" turns the counts into text; an int passed to setText would be read as a
        // string resource id.
        tv_cnt_comment.setText(schedule.getComment_cnt()+"");
        tv_cnt_like.setText(schedule.getLike_cnt()+"");

        // the alarm icon is only shown for schedules that have not started yet
        if(System.currentTimeMillis() > schedule.getMillisecond()){
            iv_alarm.setVisibility(View.GONE);
        }else{
            iv_alarm.setVisibility(View.VISIBLE);
            // For an upcoming schedule the icon stays visible and only its image changes, on or
            // off, per AppState's record for this schedule index. A schedule whose time equals the
            // current millisecond still counts as upcoming.
            if(!AppState.getInstance().isAlarmEnabled(schedule.getSchedule_idx())){
                iv_alarm.setBackgroundResource(R.drawable.ic_schedule_alarm_off);
            }else{
                iv_alarm.setBackgroundResource(R.drawable.ic_schedule_alarm_on);
            }
        }
    }

    /**
     * Both handlers report the schedule from the latest bind, so a recycled row reports the data
     * it currently shows.
     */
    @OnClick public void onClick_main_view(){ if(listener != null) listener.onMainViewClick( schedule );}
    @OnClick public void onClick_iv_alarm(){ if(listener != null) listener.onAlarmClick( schedule );}
}
