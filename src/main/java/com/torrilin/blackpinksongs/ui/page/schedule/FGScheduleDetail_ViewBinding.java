/*
 * Connects FGScheduleDetail's view fields and send button to the inflated layout, and undoes that
 * on unbind. The constructor looks up each required view by id and assigns it to the target; the
 * send button gets a debouncing click listener that calls onClick_btn_send. unbind clears the
 * fields and the listener, and can run only once.
 */
package com.torrilin.blackpinksongs.ui.page.schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;

public class FGScheduleDetail_ViewBinding implements Unbinder {
  private FGScheduleDetail target;

  private View viewBtnSend;

  public FGScheduleDetail_ViewBinding(final FGScheduleDetail target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup fail here, with the quoted field
    // name in the error.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", EditText.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.iv_send = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'iv_send'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick_btn_send'");
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_send();
      }
    });
  }

  @Override
  public void unbind() {
    FGScheduleDetail target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.tv_nickname = null;
    target.et_input = null;
    target.iv_send = null;

    // The button reference is kept from the constructor so its listener can be removed here.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
