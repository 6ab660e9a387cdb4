/*
 * Declares the views of a schedule banner as fields to be filled by view binding, along with a
 * click handler for the banner. The views are an image; name, time, best reply, next schedule and
 * cheer-up texts; a cheer-up image; and separate text and image banner groups.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.custom.ViewRoundingImage;

public class ViewScheduleBanner extends RelativeLayout {

    @BindView(R.id.layer_main) View layer_main;
    @BindView(R.id.iv_image) ImageView iv_image;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_best_reply) TextView tv_best_reply;
    @BindView(R.id.tv_next_schedule) TextView tv_next_schedule;
    @BindView(R.id.tv_cheer_up) TextView tv_cheer_up;

    /**
     * Typed as ViewRoundingImage rather than ImageView, so the layout must use that view for this
     * id.
     */
    @BindView(R.id.iv_cheer_up) ViewRoundingImage iv_cheer_up;

    @BindView(R.id.layer_txt_banner) ViewGroup layer_txt_banner;
    @BindView(R.id.layer_img_banner) ViewGroup layer_img_banner;

    @OnClick protected void onClickBanner(View view){
        throw null;
    }

    protected ViewScheduleBanner() {
        super(null);
    }

}
