/*
 * Shows one schedule banner as either a text card or a remote image, and makes a "next schedule"
 * label blink. Construction inflates the layout into this view and binds the fields. setSchedule
 * then picks which of the two banner containers is visible and fills it. A self-repeating step
 * that runs through blinkTimer alternates the label colour; it is restarted on attach and on each
 * setSchedule, and cleared on detach. Clicking the text banner opens the schedule detail screen
 * for the schedule from the last setSchedule call.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.listener.ActionListener;
import com.torrilin.blackpinksongs.listener.DelayCallback;
import com.torrilin.blackpinksongs.data.data.DSchedule;
import com.torrilin.blackpinksongs.data.data.DataSchBanner;
import com.torrilin.blackpinksongs.ui.page.schedule.ACScheduleDetail;
import com.torrilin.blackpinksongs.ui.view.custom.ViewRoundingImage;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.torrilin.blackpinksongs.util.Logger;

import io.reactivex.disposables.CompositeDisposable;

public class ScheduleBannerView extends RelativeLayout {
    @BindView(R.id.layer_main)
    View layer_main;
    @BindView(R.id.img_banner_schedule)
    ViewGroup layer_img_banner;
    @BindView(R.id.image_img_banner_schedule_r)
    ImageView iv_image;

    @BindView(R.id.text_banner_schedule)
    ViewGroup layer_txt_banner;
    @BindView(R.id.text_time_schedule_r)
    TextView tv_time;
    @BindView(R.id.text_name_of_schedule_r)
    TextView tv_name;
    @BindView(R.id.text_best_reply_r)
    TextView tv_best_reply;
    @BindView(R.id.text_next_schedule_r)
    TextView tv_next_schedule;
    @BindView(R.id.img_cheer_up_r)
    ViewRoundingImage iv_cheer_up;
    @BindView(R.id.text_view_count_cheer_up_r)
    TextView tv_cheer_up;

    /**
     * Passed to AppUtils.runDelayed for each blink step, and cleared before a new chain starts and
     * when the view is detached.
     */
    protected CompositeDisposable blinkTimer = new CompositeDisposable();

    private LayoutInflater inflater;
    private View rootView;
    private Context context;

    /**
     * The last schedule given to setSchedule. onClickBanner reads it, so it is null until
     * setSchedule has run.
     */
    private DSchedule schedule;

    public ScheduleBannerView(Context context) {
        super(context);
        initView(context);
    }

    public ScheduleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScheduleBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts blinking whenever the view is shown again, because detaching clears the timer.
        startBlink();
    }

    @Override
    protected void onDetachedFromWindow() {
        Logger.log("HSSEO", "onDetachedFromWindow");
        super.onDetachedFromWindow();
        // Clears the blink chain so no colour change is scheduled for a detached view; any
        // exception from clear is ignored.
        try {
            blinkTimer.clear();
        } catch (Exception e){
        }
    }

    private void initView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the returned rootView is this view itself.
        rootView = inflater.inflate(R.layout.view_recom_schedule_banner, this, true);
        ButterKnife.bind(this, rootView);

        // Must follow bind, because iv_cheer_up is null until ButterKnife fills it; the corners
        // get a 10 dp radius converted to pixels.
        iv_cheer_up.setRadius(AppUtils.dpToPx(10.0F));
        iv_cheer_up.invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setSchedule(DSchedule schedule, ActionListener l_schedule) {
        this.schedule = schedule;

        // Restarting here clears blinkTimer first, so reusing the view for another schedule begins
        // a fresh chain.
        startBlink();

        // Text schedules show the date, title and comment card and hide the image; otherwise the
        // image container is shown and Glide loads banner_url into it.
        if (schedule.isIs_text()) {
            layer_img_banner.setVisibility(View.GONE);
            layer_txt_banner.setVisibility(View.VISIBLE);

            DataSchBanner banner = schedule.getTxt_banner();
            tv_time.setText(banner.getDate());
            tv_name.setText(banner.getTitle());
            tv_best_reply.setText(banner.getComment());
        } else {
            layer_img_banner.setVisibility(View.VISIBLE);
            layer_txt_banner.setVisibility(View.GONE);
            Glide.with(context).load(schedule.getBanner_url()).into(iv_image);
        }
    }

    @OnClick
    protected void onClickBanner(View v) {
        // only the text banner opens the schedule detail
        switch (v.getId()) {
            case R.id.img_banner_schedule:
                break;
            case R.id.text_banner_schedule:
                Intent scheduleDetail = new Intent(context, ACScheduleDetail.class);
                // Reads the text banner of the last schedule passed to setSchedule. The extras
                // carry its index, its title and a PARAM_SCHEDULE_AD flag set to true.
                scheduleDetail.putExtra("PARAM_SCHEDULE_IDX", schedule.getTxt_banner().getSchedule_idx());
                scheduleDetail.putExtra("PARAM_SCHEDULE_TITLE", schedule.getTxt_banner().getTitle());
                scheduleDetail.putExtra("PARAM_SCHEDULE_AD", true);
                context.startActivity(scheduleDetail);
                break;
        }
    }

    /**
     * A value of 0 means the next step paints the label white; 1 means it paints it 0xFF323232.
     */
    private int blinkState = 0;

    private void startBlink() {
        blinkTimer.clear();
        // toggles the label colour every 300 ms
        AppUtils.runDelayed(blinkTimer, 300, new DelayCallback() {
            @Override
            public void onReady() {
                tv_next_schedule.setTextColor(blinkState == 0 ? Color.WHITE : 0xFF323232);

                // A step at 0 paints white and sets 1, and the next step paints 0xFF323232 and
                // sets 0, so the colour alternates every step.
                if (blinkState == 0) blinkState = 1;
                else blinkState = 0;

                // Each step starts the next one, which clears blinkTimer before scheduling, so the
                // label keeps alternating until the chain is cleared.
                startBlink();
            }
        });
    }
}
