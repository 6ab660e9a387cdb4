/*
 * Fills a DlgRelayListen's title and thumbnail fields and sends clicks on btn_negative and
 * btn_positive to the dialog's negative and positive handlers. FullScreenDialog.setContentView
 * triggers this binding, so both fields are set before the dialog's bindSong runs.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class DlgRelayListen_ViewBinding implements Unbinder {
  private DlgRelayListen target;

  private View viewBtnNegative;

  private View viewBtnPositive;

  public DlgRelayListen_ViewBinding(DlgRelayListen target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a mismatched
    // layout fails during setContentView rather than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_negative, "method 'onClick_btn_negative'");
    viewBtnNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_negative();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "method 'onClick_btn_positive'");
    viewBtnPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_positive();
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local because this.target is nulled before the dialog's fields are cleared; a
    // second unbind throws.
    DlgRelayListen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_thumbnail = null;

    viewBtnNegative.setOnClickListener(null);
    viewBtnNegative = null;
    viewBtnPositive.setOnClickListener(null);
    viewBtnPositive = null;
  }
}
