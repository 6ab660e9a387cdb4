/*
 * Lets the user choose which of four alert offsets apply to one alarm (at alarmTime, and 30
 * minutes, 2 hours and 1 day before it) and saves the choice through AppState. setAlarmData must
 * follow construction: it records the alarm details, reads the stored four-character schedule into
 * the four flags and repaints the rows. Tapping a row flips its flag only while that offset still
 * lies in the future, and updateViews greys out rows whose moment has passed. Saving rebuilds the
 * string and writes it only when it differs from what was loaded.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.data.data.DSchAlarm;

public class PopupScheduleAlarm extends FullScreenDialog {

    private Context context;
    private OnAlarmChangedListener listener;
    /**
     * alarmId selects the stored DSchAlarm, alarmTime is epoch milliseconds compared with
     * System.currentTimeMillis(), and alarmKey is passed unchanged to AppState.addAlarm.
     */
    private int alarmId;
    private long alarmTime = 0;
    private String alarmKey;
    /**
     * The schedule string as loaded, used to skip saving when nothing changed. It stays null until
     * setAlarmData runs, so the set button needs that call first.
     */
    private String currentSchedule;

    /**
     * One flag per schedule position, in string order: on-time, 30 min, 2 h, 1 day.
     */
    private boolean onTimeFlag = false;
    private boolean min30Flag = false;
    private boolean hour2Flag = false;
    private boolean day1Flag = false;
    @BindView(R.id.chb_ontime)
    ImageView chb_ontime;
    @BindView(R.id.chb_30min)
    ImageView chb_30min;
    @BindView(R.id.chb_2hour)
    ImageView chb_2hour;
    @BindView(R.id.chb_1day)
    ImageView chb_1day;
    @BindView(R.id.tv_ontime)
    TextView tv_ontime;
    @BindView(R.id.tv_30min)
    TextView tv_30min;
    @BindView(R.id.tv_2hour)
    TextView tv_2hour;
    @BindView(R.id.tv_1day)
    TextView tv_1day;
    @BindView(R.id.tv_past_ontime)
    TextView tv_past_ontime;
    @BindView(R.id.tv_past_30min)
    TextView tv_past_30min;
    @BindView(R.id.tv_past_2hour)
    TextView tv_past_2hour;
    @BindView(R.id.tv_past_1day)
    TextView tv_past_1day;

    public interface OnAlarmChangedListener {
        void onChanged();
    }

    public PopupScheduleAlarm(Context context) {
        super(context, true, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, null);
        this.context = context;

        initView();
    }

    private void loadAlarm() {
        DSchAlarm alarm = AppState.getInstance().getAlarm(alarmId);
        // Missing, empty or too-short values fall back to "0000", so the four charAt reads below
        // never go out of range.
        if (alarm == null || TextUtils.isEmpty(alarm.schedule_value) || alarm.schedule_value.length() < 4) {
            currentSchedule = "0000";
        } else {
            currentSchedule = alarm.schedule_value;
        }
        // Any character other than '0' counts as on. For example, "1010" sets on-time and 2-hour
        // and clears 30-min and 1-day.
        onTimeFlag = currentSchedule.charAt(0) != '0';
        min30Flag = currentSchedule.charAt(1) != '0';
        hour2Flag = currentSchedule.charAt(2) != '0';
        day1Flag = currentSchedule.charAt(3) != '0';
        updateViews();
    }

    private void initView() {
        setContentView(R.layout.popup_alarm_schedule);
    }

    /**
     * Call this before the dialog is used: it stores the listener and the alarm details, then
     * loadAlarm reads the saved flags and repaints the rows.
     */
    public void setAlarmData(int alarmId, long alarmTime, String alarmKey, OnAlarmChangedListener listener) {
        this.listener = listener;
        this.alarmId = alarmId;
        this.alarmTime = alarmTime;
        this.alarmKey = alarmKey;

        loadAlarm();
    }

    @OnClick
    protected void onClick_btn_close() {
        dismiss();
    }

    @OnClick
    protected void onClick_btn_set_alarm() {
        String newSchedule = "";
        // ontime, 30min, 2hour, 1day
        newSchedule += onTimeFlag ? "1" : "0";
        newSchedule += min30Flag ? "1" : "0";
        newSchedule += hour2Flag ? "1" : "0";
        newSchedule += day1Flag ? "1" : "0";

        // Only a real change is saved and reported. The comparison is on text, so a stored value
        // such as "2000" reads as on-time set but differs from the rebuilt "1000" and is
        // rewritten.
        if (!currentSchedule.equals(newSchedule)) {
            AppState.getInstance().addAlarm(alarmId, newSchedule, alarmKey);
            if (listener != null) {
                listener.onChanged();
            }
        }

        dismiss();
    }

    @OnClick
    protected void onClick_layer_1day() {
        // Ignored once alarmTime minus one day (86,400,000 ms) is already past, which matches the
        // row that updateViews disables. The product fits in an int before it widens to long.
        if (alarmTime - 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            return;
        }
        day1Flag = !day1Flag;
        updateViews();
    }

    @OnClick
    protected void onClick_layer_2hour() {
        // The same guard with a 2-hour lead of 7,200,000 ms.
        if (alarmTime - 2 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            return;
        }
        hour2Flag = !hour2Flag;
        updateViews();
    }

    @OnClick
    protected void onClick_layer_30min() {
        // The same guard with a 30-minute lead of 1,800,000 ms.
        if (alarmTime - 30 * 60 * 1000l < System.currentTimeMillis()) {
            return;
        }
        min30Flag = !min30Flag;
        updateViews();
    }

    @OnClick
    protected void onClick_layer_on_time() {
        // The on-time row locks only after alarmTime itself has passed.
        if (alarmTime < System.currentTimeMillis()) {
            return;
        }
        onTimeFlag = !onTimeFlag;
        updateViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Picks a branch by how far alarmTime lies ahead of now and enables only the rows whose lead
     * time is still in the future. For example, with alarmTime one hour ahead, the first two tests
     * fail, because alarmTime minus 30 min is still ahead. The 2-hour test holds, so on-time and
     * 30-min stay enabled while 2-hour and 1-day are disabled.
     */
    public void updateViews() {
        // enable, disable
        long curTime = System.currentTimeMillis();

        // Each later branch is reached only when the previous lead has not yet passed, so the
        // tests must run from the smallest offset to the largest.
        if (alarmTime < curTime) {
            updateLayer(false, onTimeFlag, chb_ontime, tv_ontime, tv_past_ontime);
            updateLayer(false, min30Flag, chb_30min, tv_30min, tv_past_30min);
            updateLayer(false, hour2Flag, chb_2hour, tv_2hour, tv_past_2hour);
            updateLayer(false, day1Flag, chb_1day, tv_1day, tv_past_1day);
        } else if (alarmTime - 30 * 60 * 1000l < curTime) {
            updateLayer(true, onTimeFlag, chb_ontime, tv_ontime, tv_past_ontime);
            updateLayer(false, min30Flag, chb_30min, tv_30min, tv_past_30min);
            updateLayer(false, hour2Flag, chb_2hour, tv_2hour, tv_past_2hour);
            updateLayer(false, day1Flag, chb_1day, tv_1day, tv_past_1day);
        } else if (alarmTime - 2 * 60 * 60 * 1000 < curTime) {
            updateLayer(true, onTimeFlag, chb_ontime, tv_ontime, tv_past_ontime);
            updateLayer(true, min30Flag, chb_30min, tv_30min, tv_past_30min);
            updateLayer(false, hour2Flag, chb_2hour, tv_2hour, tv_past_2hour);
            updateLayer(false, day1Flag, chb_1day, tv_1day, tv_past_1day);
        } else if (alarmTime - 24 * 60 * 60 * 1000 < curTime) {
            updateLayer(true, onTimeFlag, chb_ontime, tv_ontime, tv_past_ontime);
            updateLayer(true, min30Flag, chb_30min, tv_30min, tv_past_30min);
            updateLayer(true, hour2Flag, chb_2hour, tv_2hour, tv_past_2hour);
            updateLayer(false, day1Flag, chb_1day, tv_1day, tv_past_1day);
        } else {
            updateLayer(true, onTimeFlag, chb_ontime, tv_ontime, tv_past_ontime);
            updateLayer(true, min30Flag, chb_30min, tv_30min, tv_past_30min);
            updateLayer(true, hour2Flag, chb_2hour, tv_2hour, tv_past_2hour);
            updateLayer(true, day1Flag, chb_1day, tv_1day, tv_past_1day);
        }
    }

    /**
     * A disabled row shows its past-time label, the disabled title colour and, when checked, the
     * disabled checked image. The unchecked image is the same in both states.
     */
    private void updateLayer(boolean enable, boolean checked, ImageView ivCheckbox, TextView tvAlarmTitle, TextView tvPastTime) {
        if (!enable) {
            tvPastTime.setVisibility(View.VISIBLE);
            tvAlarmTitle.setTextColor(context.getResources().getColor(R.color.color_alarm_tab_title_disable));
            if (!checked) {
                ivCheckbox.setBackgroundResource(R.drawable.bt_cb_dis);
            } else {
                ivCheckbox.setBackgroundResource(R.drawable.bt_cb_dis_chk);
            }
        } else {
            tvPastTime.setVisibility(View.GONE);
            tvAlarmTitle.setTextColor(Color.BLACK);
            if (!checked) {
                ivCheckbox.setBackgroundResource(R.drawable.bt_cb_dis);
            } else {
                ivCheckbox.setBackgroundResource(R.drawable.bt_cb_chk);
            }
        }
    }
}
