/*
 * Binds the views of a ViewScheduleBanner layout into its fields and sends clicks on both banner
 * layers to onClickBanner, then undoes all of it in unbind. The constructor looks up each view by
 * id in the source view, and the ButterKnife helpers throw if a required view is missing or has
 * the wrong type. The two clickable layers are also kept in this object so that unbind can remove
 * their listeners. unbind may run only once, because a second call finds target already null and
 * throws.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.custom.ViewRoundingImage;

public class ViewScheduleBanner_ViewBinding implements Unbinder {
  private ViewScheduleBanner target;

  /**
   * Kept here so unbind can detach the click listener after the target's field has been nulled.
   */
  private View layerImgBannerView;

  private View layerTxtBannerView;

  public ViewScheduleBanner_ViewBinding(ViewScheduleBanner target, View source) {
    this.target = target;

    target.layer_main = Utils.findRequiredView(source, 
        R.id.layer_main, "field 'layer_main'");
    View view;
    view = Utils.findRequiredView(source, 
        R.id.layer_img_banner, "field 'layer_img_banner' and method 'onClickBanner'");
    target.layer_img_banner = Utils.castView(view, 
        R.id.layer_img_banner, "field 'layer_img_banner'", ViewGroup.class);
    layerImgBannerView = view;
    // A debounced listener ignores a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onClickBanner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBanner(p0);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, 
        R.id.iv_image, "field 'iv_image'", ImageView.class);
    view = Utils.findRequiredView(source, 
        R.id.layer_txt_banner, "field 'layer_txt_banner' and method 'onClickBanner'");
    target.layer_txt_banner = Utils.castView(view, 
        R.id.layer_txt_banner, "field 'layer_txt_banner'", ViewGroup.class);
    layerTxtBannerView = view;
    // Same handler as the image layer; onClickBanner receives the clicked view, so it can tell the
    // two layers apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBanner(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, 
        R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, 
        R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_best_reply = Utils.findRequiredViewAsType(source, 
        R.id.tv_best_reply, "field 'tv_best_reply'", TextView.class);
    target.tv_next_schedule = Utils.findRequiredViewAsType(source, 
        R.id.tv_next_schedule, "field 'tv_next_schedule'", TextView.class);
    target.iv_cheer_up = Utils.findRequiredViewAsType(source, 
        R.id.iv_cheer_up, "field 'iv_cheer_up'", ViewRoundingImage.class);
    target.tv_cheer_up = Utils.findRequiredViewAsType(source, 
        R.id.tv_cheer_up, "field 'tv_cheer_up'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewScheduleBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.layer_main = null;
    target.layer_img_banner = null;
    target.iv_image = null;
    target.layer_txt_banner = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_best_reply = null;
    target.tv_next_schedule = null;
    target.iv_cheer_up = null;
    target.tv_cheer_up = null;

    // Listeners are removed here so the layers no longer call into the unbound target.
    layerImgBannerView.setOnClickListener(null);
    layerImgBannerView = null;
    layerTxtBannerView.setOnClickListener(null);
    layerTxtBannerView = null;
  }
}
