/*
 * Connects FGScheduleCalendar's annotated fields and click handlers to views in its inflated
 * layout. The constructor looks up four views by id and assigns them to the fragment's fields. It
 * also wires the previous-month, next-month and report buttons to the fragment's handler methods.
 * It keeps those three button views so unbind can detach their listeners and clear every field.
 */
package com.torrilin.blackpinksongs.ui.page.schedule;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.ldf.calendar.view.MonthPager;

public class FGScheduleCalendar_ViewBinding implements Unbinder {
  private FGScheduleCalendar target;

  private View view2;

  private View view3;

  private View view4;

  /**
   * Each lookup is required: ButterKnife's Utils throws if an id is missing from the layout or has
   * the wrong type, naming the field or method in the message.
   */
  public FGScheduleCalendar_ViewBinding(final FGScheduleCalendar target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.view_calendar = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'view_calendar'", MonthPager.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
    target.layer_scroll = Utils.findRequiredViewAsType(source, R.id.layer_scroll, "field 'layer_scroll'", ScrollView.class);
    view2 = Utils.findRequiredView(source, R.id.btn_before, "method 'onClick_btn_before'");
    // DebouncingOnClickListener makes the handler ignore further clicks that arrive before the
    // first one has been handled.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_before();
      }
    });
    view3 = Utils.findRequiredView(source, R.id.btn_after, "method 'onClick_btn_after'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_after();
      }
    });
    view4 = Utils.findRequiredView(source, R.id.btn_report, "method 'click_btn_report'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_report();
      }
    });
  }

  /**
   * The target reference is nulled first, so a second call throws. The views and listeners are
   * then released so the destroyed layout is no longer referenced.
   */
  @Override
  public void unbind() {
    FGScheduleCalendar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.view_calendar = null;
    target.list = null;
    target.layer_scroll = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
