/*
 * Shows the header row of the schedule detail list. bind copies the title, date, message, like
 * count and comment count into the views. It shows the alarm button only for schedules that have
 * not started, and styles that button from the alarm state kept in AppState. It hides the place
 * row when no place is set. Alarm and like clicks pass the last bound detail to the
 * ScheduleDetailListener. The holder changes nothing itself on click, so the display updates only
 * when bind runs again.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.data.data.DSchDetail;
import com.torrilin.blackpinksongs.util.AppUtils;

public class AdapterScheduleDetailHeader_Holder extends RecyclerView.ViewHolder {
    @BindView(R.id.btn_alarm)
    ViewGroup btn_alarm;

    @BindView(R.id.iv_alarm)
    ImageView iv_alarm;

    @BindView(R.id.iv_heart)
    ImageView iv_heart;

    @BindView(R.id.iv_comment)
    ImageView iv_comment;

    @BindView(R.id.layer_place)
    ViewGroup layer_place;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_place)
    TextView tv_place;

    @BindView(R.id.tv_alarm)
    TextView tv_alarm;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.tv_heart)
    TextView tv_heart;

    @BindView(R.id.tv_comment)
    TextView tv_comment;
    /**
     * Used only to resolve the muted text color in updateAlarmButton.
     */
    private Context context;
    /**
     * Holds the detail from the latest bind; both click handlers pass this object, which is null
     * before the first bind.
     */
    private DSchDetail detail;
    private ScheduleDetailListener listener;

    public AdapterScheduleDetailHeader_Holder(Context context, View view, ScheduleDetailListener scheduleDetailListener) {
        super(view);
        this.context = context;
        this.listener = scheduleDetailListener;
        ButterKnife.bind(this, view);
    }

    @OnClick
    protected void onClick_btn_alarm() {
        if (this.listener != null) {
            this.listener.onAlarmClick(this.detail);
        }
    }

    @OnClick
    protected void onClick_btn_like() {
        if (this.listener != null) {
            this.listener.onLikeDetail(this.detail);
        }
    }

    public void bind(DSchDetail detail) {
        this.detail = detail;
        this.tv_title.setText(this.detail.getTitle());
        this.tv_date.setText(this.detail.getDate());
        this.tv_message.setText(this.detail.getDetail_url());
        // The alarm button is offered only for schedules that have not started yet
        if (this.detail.getMillisecond() < System.currentTimeMillis()) {
            this.btn_alarm.setVisibility(View.GONE);
        } else {
            // Because the test is strict less-than, a schedule whose time equals now still shows
            // the button. The alarm state is read from AppState by schedule index on every bind.
            this.btn_alarm.setVisibility(View.VISIBLE);
            updateAlarmButton(AppState.getInstance().isAlarmEnabled(this.detail.getSchedule_idx()));
        }
        // Uses the same liked and not-liked drawables as the comment rows.
        this.iv_heart.setBackgroundResource(this.detail.isIs_like() ? R.drawable.btn_likey_comments : R.drawable.btn_likex_comments);
        // String.valueOf makes the counts text, so the CharSequence overload of setText is used
        // rather than the resource-id one.
        this.tv_heart.setText(String.valueOf(this.detail.getLike_cnt()));
        this.tv_comment.setText(String.valueOf(this.detail.getComment_cnt()));
        // TextUtils.isEmpty treats both null and a zero-length place as missing. The early return
        // leaves tv_place holding its previous text, but the row is hidden.
        if (TextUtils.isEmpty(this.detail.getPlace())) {
            this.layer_place.setVisibility(View.GONE);
            return;
        }
        this.layer_place.setVisibility(View.VISIBLE);
        this.tv_place.setText(this.detail.getPlace());
    }

    /**
     * Sets all four properties in both branches, because a reused holder may have been styled for
     * the other state. Enabled means a filled background, white text, the enable label and a
     * visible icon. Disabled means a stroked background, a muted color from resources, the disable
     * label and a hidden icon.
     */
    private void updateAlarmButton(boolean enabled) {
        if (enabled) {
            this.btn_alarm.setBackgroundResource(R.drawable.btn_bg_main_square_no_corner);
            this.tv_alarm.setTextColor(Color.WHITE);
            this.tv_alarm.setText(AppUtils.getString(R.string.my_setting_alarm_enable));
            this.iv_alarm.setVisibility(View.VISIBLE);
            return;
        }
        this.btn_alarm.setBackgroundResource(R.drawable.btn_bg_main_square_stroke);
        this.tv_alarm.setTextColor(this.context.getResources().getColor(R.color.light_black_opacity_6));
        this.tv_alarm.setText(AppUtils.getString(R.string.my_setting_alarm_disable));
        this.iv_alarm.setVisibility(View.GONE);
    }
}
