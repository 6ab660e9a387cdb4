/*
 * Extends the base activity binding with the banner ad container. The constructor binds
 * layer_banner_ad after the base bindings. unbind throws if it was already called, otherwise
 * clears the field and then runs the base unbind.
 */
package com.torrilin.blackpinksongs.ui.page.song_list;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.ACBase_ViewBinding;

public class ACSongList_ViewBinding extends ACBase_ViewBinding {
  private ACSongList target;

  public ACSongList_ViewBinding(ACSongList target, View source) {
    super(target, source);

    this.target = target;

    target.layer_banner_ad = Utils.findRequiredViewAsType(source, 
        R.id.layer_banner_ad, "field 'layer_banner_ad'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ACSongList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_banner_ad = null;

    // The subclass field is cleared before the base class releases its own bindings.
    super.unbind();
  }
}
