/*
 * Routes the cancel and upload buttons of a PopupGuideImage to its onClick_btn_cancel and
 * onClick_Btn_upload methods through debouncing listeners. It binds no fields, so unbind only
 * removes the two listeners and drops the view references.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class PopupGuideImage_ViewBinding implements Unbinder {
  private PopupGuideImage target;

  private View viewBtnCancel;

  private View viewBtnUpload;

  public PopupGuideImage_ViewBinding(PopupGuideImage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick_btn_cancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_cancel();
      }
    });
    // The third argument only labels the error thrown if btn_upload is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onClick_Btn_upload'");
    viewBtnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_Btn_upload();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the released flag: it is null after the first unbind, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
  }
}
