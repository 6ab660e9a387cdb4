/*
 * Binds a DlgPolicy's tv_comments label and routes its play and don't-see buttons to
 * onClick_btn_play and onClick_btn_dont_see. Each handler call goes through a debouncing listener.
 * unbind detaches both listeners and nulls the label field.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class DlgPolicy_ViewBinding implements Unbinder {
  private DlgPolicy target;

  private View viewBtnPlay;

  private View viewBtnDontSee;

  public DlgPolicy_ViewBinding(DlgPolicy target, View source) {
    this.target = target;

    // Throws at bind time if tv_comments is missing or is not a TextView.
    target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_play, "method 'onClick_btn_play'");
    viewBtnPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_play();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dont_see, "method 'onClick_btn_dont_see'");
    viewBtnDontSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_dont_see();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the first unbind gets through: this.target is nulled before the views are released, so
    // a repeated call throws instead of touching cleared references.
    DlgPolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comments = null;

    viewBtnPlay.setOnClickListener(null);
    viewBtnPlay = null;
    viewBtnDontSee.setOnClickListener(null);
    viewBtnDontSee = null;
  }
}
