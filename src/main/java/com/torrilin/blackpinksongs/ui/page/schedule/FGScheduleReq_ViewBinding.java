/*
 * Connects FGScheduleReq's fields and report button to the inflated layout and clears them on
 * unbind. The report view is looked up once and serves both as the btn_report field, cast to
 * ViewGroup, and as the target of a debouncing click listener that calls onClick_btn_report.
 */
package com.torrilin.blackpinksongs.ui.page.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class FGScheduleReq_ViewBinding implements Unbinder {
  private FGScheduleReq target;

  private View viewBtnReport;

  public FGScheduleReq_ViewBinding(final FGScheduleReq target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btn_report' and method 'onClick_btn_report'");
    target.btn_report = Utils.castView(view, R.id.btn_report, "field 'btn_report'", ViewGroup.class);
    viewBtnReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_report();
      }
    });
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    // line_title is only needed as a plain View, so no cast is done.
    target.line_title = Utils.findRequiredView(source, R.id.line_title, "field 'line_title'");
    target.et_information = Utils.findRequiredViewAsType(source, R.id.et_information, "field 'et_information'", EditText.class);
  }

  @Override
  public void unbind() {
    FGScheduleReq target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_report = null;
    target.tv_report = null;
    target.et_title = null;
    target.line_title = null;
    target.et_information = null;

    viewBtnReport.setOnClickListener(null);
    viewBtnReport = null;
  }
}
