package com.torrilin.blackpinksongs.ui.page.schedule.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.ui.view.custom.ViewRoundingImage;

/**
 * Schedule banner. layer_txt_banner and layer_img_banner hold its two layouts, and tapping it
 * calls onClickBanner.
 */
public class ViewScheduleBanner extends RelativeLayout {

    @BindView View layer_main;
    @BindView ImageView iv_image;
    @BindView TextView tv_name;
    @BindView TextView tv_time;
    @BindView TextView tv_best_reply;
    @BindView TextView tv_next_schedule;
    @BindView TextView tv_cheer_up;

    @BindView ViewRoundingImage iv_cheer_up;

    @BindView ViewGroup layer_txt_banner;
    @BindView ViewGroup layer_img_banner;

    @OnClick protected void onClickBanner(View view){
        throw null;
    }

    protected ViewScheduleBanner() {
        super(null);
    }

}
