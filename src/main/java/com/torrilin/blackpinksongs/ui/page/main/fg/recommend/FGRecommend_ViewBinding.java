/*
 * Attaches FGRecommend's list field to the view with id list in the inflated layout, and clears it
 * again on unbind.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;

public class FGRecommend_ViewBinding implements Unbinder {
  private FGRecommend target;

  public FGRecommend_ViewBinding(FGRecommend target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
  }

  @Override
  public void unbind() {
    FGRecommend target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
