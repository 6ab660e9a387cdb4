/*
 * Looks up ScheduleBannerHolder's view_schedule in its item view and clears it again on unbind.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class ScheduleBannerHolder_ViewBinding implements Unbinder {
  private ScheduleBannerHolder target;

  public ScheduleBannerHolder_ViewBinding(ScheduleBannerHolder target, View source) {
    this.target = target;

    // Optional lookup: a layout without view_schedule leaves the field null rather than throwing.
    target.view_schedule = Utils.findOptionalViewAsType(source, R.id.view_schedule, "field 'view_schedule'", ScheduleBannerView.class);
  }

  @Override
  public void unbind() {
    ScheduleBannerHolder target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_schedule = null;
  }
}
