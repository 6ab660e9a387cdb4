/*
 * Looks up MemberBannerHolder's layer_member view in its item view and clears the field again on
 * unbind.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.gallery.ViewMember;

public class MemberBannerHolder_ViewBinding implements Unbinder {
  private MemberBannerHolder target;

  public MemberBannerHolder_ViewBinding(MemberBannerHolder target, View source) {
    this.target = target;

    // The optional lookup does not throw when the layout has no layer_member view; it leaves the
    // field null.
    target.layer_member = Utils.findOptionalViewAsType(source, R.id.layer_member, "field 'layer_member'", ViewMember.class);
  }

  @Override
  public void unbind() {
    MemberBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_member = null;
  }
}
