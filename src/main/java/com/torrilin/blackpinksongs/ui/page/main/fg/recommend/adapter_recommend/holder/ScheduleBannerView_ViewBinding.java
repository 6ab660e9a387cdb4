/*
 * Connects ScheduleBannerView's fields and click handler to the views of its inflated layout, and
 * later disconnects them. The constructor looks up each view by id in source, checks its type and
 * stores it on target. Both banner containers get a debouncing click listener that calls
 * onClickBanner with the clicked view, so the handler can switch on its id. unbind clears every
 * field and both listeners, and may be called only once.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.custom.ViewRoundingImage;

public class ScheduleBannerView_ViewBinding implements Unbinder {
  private ScheduleBannerView target;

  /**
   * Kept so that unbind can remove the listener from the image banner container.
   */
  private View view2131296495;

  /**
   * Kept so that unbind can remove the listener from the text banner container.
   */
  private View view2131296523;

  public ScheduleBannerView_ViewBinding(final ScheduleBannerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout without these ids breaks at binding time rather than later.
    target.layer_main = Utils.findRequiredView(source, R.id.layer_main, "field 'layer_main'");
    view = Utils.findRequiredView(source, R.id.img_banner_schedule, "field 'layer_img_banner' and method 'onClickBanner'");
    target.layer_img_banner = Utils.castView(view, R.id.img_banner_schedule, "field 'layer_img_banner'", ViewGroup.class);
    view2131296495 = view;
    // DebouncingOnClickListener ignores a click that arrives right after a previous one. The view
    // v is passed on so onClickBanner can tell the image container from the text one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBanner(v);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.image_img_banner_schedule_r, "field 'iv_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_banner_schedule, "field 'layer_txt_banner' and method 'onClickBanner'");
    target.layer_txt_banner = Utils.castView(view, R.id.text_banner_schedule, "field 'layer_txt_banner'", ViewGroup.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBanner(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.text_time_schedule_r, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.text_name_of_schedule_r, "field 'tv_name'", TextView.class);
    target.tv_best_reply = Utils.findRequiredViewAsType(source, R.id.text_best_reply_r, "field 'tv_best_reply'", TextView.class);
    target.tv_next_schedule = Utils.findRequiredViewAsType(source, R.id.text_next_schedule_r, "field 'tv_next_schedule'", TextView.class);
    target.iv_cheer_up = Utils.findRequiredViewAsType(source, R.id.img_cheer_up_r, "field 'iv_cheer_up'", ViewRoundingImage.class);
    target.tv_cheer_up = Utils.findRequiredViewAsType(source, R.id.text_view_count_cheer_up_r, "field 'tv_cheer_up'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleBannerView target = this.target;
    // A second unbind throws IllegalStateException instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops the references that the views hold back to target.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
