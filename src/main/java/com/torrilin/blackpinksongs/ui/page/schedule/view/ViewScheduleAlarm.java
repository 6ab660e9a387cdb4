/*
 * Panel for choosing reminders for one schedule: at the time itself, and 30 minutes, 2 hours and 1
 * day before. setAlarm loads the stored four-character choice string from AppState into four
 * flags. Each row's click toggles its flag unless that reminder time has passed, and
 * updateAlarmViews redraws the rows. The set button encodes the flags back into four characters,
 * then saves and notifies the listener only if they differ from what was loaded, before hiding the
 * panel; close hides it without saving.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.data.data.DSchAlarm;

public class ViewScheduleAlarm extends RelativeLayout {
    private View rootView;
    private LayoutInflater inflater;

    @BindView(R.id.chb_ontime) ImageView chb_ontime;
    @BindView(R.id.chb_30min) ImageView chb_30min;
    @BindView(R.id.chb_2hour) ImageView chb_2hour;
    @BindView(R.id.chb_1day) ImageView chb_1day;

    @BindView(R.id.tv_ontime) TextView tv_ontime;
    @BindView(R.id.tv_30min) TextView tv_30min;
    @BindView(R.id.tv_2hour) TextView tv_2hour;
    @BindView(R.id.tv_1day) TextView tv_1day;

    @BindView(R.id.tv_past_ontime) TextView tv_past_ontime;
    @BindView(R.id.tv_past_30min) TextView tv_past_30min;
    @BindView(R.id.tv_past_2hour) TextView tv_past_2hour;
    @BindView(R.id.tv_past_1day) TextView tv_past_1day;

    /**
     * The stored choices the panel opened with ("0000" for none), set by setAlarm.
     */
    private String originalState = "0000";
    /**
     * Passed through unchanged to AppState.addAlarm when the choices are saved.
     */
    private String alarmInfo;
    private int scheduleIdx;
    /**
     * Schedule time in epoch milliseconds; every reminder cutoff is measured back from it.
     */
    private long alarmMillis = 0;
    /**
     * Flags in string order: character 0 is on time, 1 is thirty minutes, 2 is two hours and 3 is
     * one day before.
     */
    private boolean onTime = false;
    private boolean min30 = false;
    private boolean hour2 = false;
    private boolean day1 = false;

    public ViewScheduleAlarm(Context context) {
        super(context);
        init(context);
    }

    public ViewScheduleAlarm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewScheduleAlarm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.view_schedule_alarm, this, true);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Shows the panel for one schedule: alarmMillis is its time, and its stored reminders are the
     * starting choices.
     */
    public void setAlarm(int scheduleIdx, long alarmMillis, String alarmInfo){
        this.scheduleIdx = scheduleIdx;
        this.alarmMillis = alarmMillis;
        this.alarmInfo = alarmInfo;
        DSchAlarm alarm = AppState.getInstance().getAlarm(scheduleIdx);
        // A missing record, a missing value or a value shorter than four characters counts as no
        // reminders. Any character other than '0' counts as chosen, so "1010" turns on the on-time
        // and two-hour flags.
        originalState = alarm != null && alarm.schedule_value != null && alarm.schedule_value.length() >= 4 ? alarm.schedule_value : "0000";
        onTime = originalState.charAt(0) != '0';
        min30 = originalState.charAt(1) != '0';
        hour2 = originalState.charAt(2) != '0';
        day1 = originalState.charAt(3) != '0';
        updateAlarmViews();
    }

    @OnClick protected void onClick_btn_close(){
        setVisibility( GONE );
    }

    @OnClick protected void onClick_btn_set_alarm(){
        String s = "";
        s += onTime ? "1" : "0";
        s += min30 ? "1" : "0";
        s += hour2 ? "1" : "0";
        s += day1 ? "1" : "0";

        // Comparing with the loaded string skips the store and the listener call when nothing was
        // toggled.
        if(!originalState.equals(s)){
            AppState.getInstance().addAlarm( scheduleIdx, s, alarmInfo );
            if(listener != null) listener.onChanged();
        }
        setVisibility( GONE );
    }

    @OnClick protected void onClick_layer_on_time(){
        long currentMillis = System.currentTimeMillis();

        // Once the schedule time has passed, the on-time choice stays in whatever state it loaded
        // with.
        if(alarmMillis < currentMillis) return;

        onTime = !onTime;
        updateAlarmViews();
    }

    @OnClick protected void onClick_layer_30min(){
        long currentMillis = System.currentTimeMillis();

        // Each lead time is computed in int milliseconds before being subtracted from the long
        // time: 30 * 60 * 1000 = 1,800,000 here, up to 86,400,000 for a day. A row is locked once
        // now is past its reminder time.
        if((alarmMillis - (30 * 60 * 1000)) < currentMillis) return;

        min30 = !min30;
        updateAlarmViews();
    }

    @OnClick protected void onClick_layer_2hour(){
        if((alarmMillis - (120 * 60 * 1000)) < System.currentTimeMillis()) return;

        hour2 = !hour2;
        updateAlarmViews();
    }

    @OnClick protected void onClick_layer_1day(){
        if((alarmMillis - (1440 * 60 * 1000)) < System.currentTimeMillis()) return;

        day1 = !day1;
        updateAlarmViews();
    }

    public void updateAlarmViews(){
        long currentMillis = System.currentTimeMillis();
        // The branches test the cutoffs from latest to earliest, so the first match fixes how many
        // rows are still open. Example: with the schedule 90 minutes away, the 30-minute test
        // fails and the 2-hour test matches. That leaves on time and 30 minutes active, while 2
        // hours and 1 day are shown as past.
        if(alarmMillis < currentMillis){
            //past
            updateRow( false, onTime, chb_ontime, tv_ontime, tv_past_ontime );
            updateRow( false, min30, chb_30min, tv_30min, tv_past_30min );
            updateRow( false, hour2, chb_2hour, tv_2hour, tv_past_2hour );
            updateRow( false, day1,  chb_1day,  tv_1day,  tv_past_1day );
        }else if((alarmMillis - (30 * 60 * 1000)) < currentMillis){
            //30min
            updateRow( true, onTime, chb_ontime, tv_ontime, tv_past_ontime );
            updateRow( false, min30, chb_30min, tv_30min, tv_past_30min );
            updateRow( false, hour2, chb_2hour, tv_2hour, tv_past_2hour );
            updateRow( false, day1,  chb_1day,  tv_1day,  tv_past_1day );
        }else if((alarmMillis - (120 * 60 * 1000)) < currentMillis){
            //2hour
            updateRow( true, onTime, chb_ontime, tv_ontime, tv_past_ontime );
            updateRow( true, min30, chb_30min, tv_30min, tv_past_30min );
            updateRow( false, hour2, chb_2hour, tv_2hour, tv_past_2hour );
            updateRow( false, day1,  chb_1day,  tv_1day,  tv_past_1day );
        }else if((alarmMillis - (1440 * 60 * 1000)) < currentMillis){
            //1day
            updateRow( true, onTime, chb_ontime, tv_ontime, tv_past_ontime );
            updateRow( true, min30, chb_30min, tv_30min, tv_past_30min );
            updateRow( true, hour2, chb_2hour, tv_2hour, tv_past_2hour );
            updateRow( false, day1,  chb_1day,  tv_1day,  tv_past_1day );
        }else{
            //future
            updateRow( true, onTime, chb_ontime, tv_ontime, tv_past_ontime );
            updateRow( true, min30, chb_30min, tv_30min, tv_past_30min );
            updateRow( true, hour2, chb_2hour, tv_2hour, tv_past_2hour );
            updateRow( true, day1,  chb_1day,  tv_1day,  tv_past_1day );
        }
    }

    /**
     * An active row has a black title, a hidden past label and a checked or unchecked box. A past
     * row shows the past label, dims the title and keeps a checked look only if its flag was set.
     */
    private void updateRow(boolean isFuture, boolean enabled, ImageView ivCheck, TextView tvTitle, TextView tvPast){
        if(isFuture){
            tvPast.setVisibility(GONE);
            tvTitle.setTextColor(Color.BLACK);
            if(enabled){
                ivCheck.setBackgroundResource( R.drawable.bt_cb_chk );
            }else{
                ivCheck.setBackgroundResource( R.drawable.bt_cb_dis );
            }
        }else{
            tvPast.setVisibility(VISIBLE);
            tvTitle.setTextColor(getResources().getColor(R.color.color_alarm_tab_title_disable));
            if(enabled){
                ivCheck.setBackgroundResource( R.drawable.bt_cb_dis_chk );
            }else{
                ivCheck.setBackgroundResource( R.drawable.bt_cb_dis );
            }
        }
    }

    public interface AlarmChangeListener{
        public void onChanged();
    }

    /**
     * Notified after a changed choice is saved; while null, nothing is notified.
     */
    private AlarmChangeListener listener;
}
