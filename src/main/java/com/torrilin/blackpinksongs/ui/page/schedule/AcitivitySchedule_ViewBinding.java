/*
 * Binds the banner-ad container of AcitivitySchedule after the base binding has run, and clears it
 * again on unbind. unbind first nulls its own target reference and then clears this field before
 * the base class releases its own bindings.
 */
package com.torrilin.blackpinksongs.ui.page.schedule;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.ACBase_ViewBinding;

public class AcitivitySchedule_ViewBinding extends ACBase_ViewBinding {
  private AcitivitySchedule target;

  public AcitivitySchedule_ViewBinding(AcitivitySchedule target, View source) {
    super(target, source);

    this.target = target;

    target.layer_banner_ad = Utils.findRequiredViewAsType(source, R.id.layer_banner_ad, "field 'layer_banner_ad'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AcitivitySchedule target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_banner_ad = null;

    super.unbind();
  }
}
