/*
 * Fills AdapterRecomSongHolder's thumbnail, title and time fields from its item view and sends
 * clicks on layer_main to click_layer_main. unbind clears the fields and removes the click
 * listener.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class AdapterRecomSongHolder_ViewBinding implements Unbinder {
  private AdapterRecomSongHolder target;

  private View view;

  public AdapterRecomSongHolder_ViewBinding(final AdapterRecomSongHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view is not of the
    // requested class.
    target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layer_main, "method 'click_layer_main'");
    // Taps that arrive before the debouncing listener resets are dropped, so a quick double tap
    // reports the song once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_layer_main();
      }
    });
  }

  @Override
  public void unbind() {
    AdapterRecomSongHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_thumbnail = null;
    target.tv_title = null;
    target.tv_time = null;

    view.setOnClickListener(null);
    view = null;
  }
}
