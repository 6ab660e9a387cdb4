/*
 * Connects a PopupScheduleAlarm to its layout. It binds twelve view fields, a checkbox image, a
 * title and a past-time label for each of the four rows. It also wires six click targets: the
 * close and set buttons, plus one layer per row. Every handler call passes through a
 * DebouncingOnClickListener. unbind reverses all of this and may run only once.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class PopupScheduleAlarm_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to reject a second call.
   */
  private PopupScheduleAlarm target;

  /**
   * The six click views are kept only so that unbind can remove their listeners.
   */
  private View viewBtnClose;

  private View viewBtnSetAlarm;

  private View viewLayerOnTime;

  private View viewLayer30min;

  private View viewLayer2hour;

  private View viewLayer1day;

  public PopupScheduleAlarm_ViewBinding(PopupScheduleAlarm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class, and
    // it names the field in the message. Layout mismatches therefore surface when the dialog's
    // setContentView binds.
    target.chb_ontime = Utils.findRequiredViewAsType(source, R.id.chb_ontime, "field 'chb_ontime'", ImageView.class);
    target.chb_30min = Utils.findRequiredViewAsType(source, R.id.chb_30min, "field 'chb_30min'", ImageView.class);
    target.chb_2hour = Utils.findRequiredViewAsType(source, R.id.chb_2hour, "field 'chb_2hour'", ImageView.class);
    target.chb_1day = Utils.findRequiredViewAsType(source, R.id.chb_1day, "field 'chb_1day'", ImageView.class);
    target.tv_ontime = Utils.findRequiredViewAsType(source, R.id.tv_ontime, "field 'tv_ontime'", TextView.class);
    target.tv_30min = Utils.findRequiredViewAsType(source, R.id.tv_30min, "field 'tv_30min'", TextView.class);
    target.tv_2hour = Utils.findRequiredViewAsType(source, R.id.tv_2hour, "field 'tv_2hour'", TextView.class);
    target.tv_1day = Utils.findRequiredViewAsType(source, R.id.tv_1day, "field 'tv_1day'", TextView.class);
    target.tv_past_ontime = Utils.findRequiredViewAsType(source, R.id.tv_past_ontime, "field 'tv_past_ontime'", TextView.class);
    target.tv_past_30min = Utils.findRequiredViewAsType(source, R.id.tv_past_30min, "field 'tv_past_30min'", TextView.class);
    target.tv_past_2hour = Utils.findRequiredViewAsType(source, R.id.tv_past_2hour, "field 'tv_past_2hour'", TextView.class);
    target.tv_past_1day = Utils.findRequiredViewAsType(source, R.id.tv_past_1day, "field 'tv_past_1day'", TextView.class);
    // Method bindings follow; each description string names its handler, so a missing id reports
    // which click method it belongs to.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick_btn_close'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_alarm, "method 'onClick_btn_set_alarm'");
    viewBtnSetAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_set_alarm();
      }
    });
    // Clicks on the row layers, not on the chb_ image views, reach the toggle handlers; the
    // handlers themselves refuse toggles whose time has passed.
    view = Utils.findRequiredView(source, R.id.layer_on_time, "method 'onClick_layer_on_time'");
    viewLayerOnTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_layer_on_time();
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_30min, "method 'onClick_layer_30min'");
    viewLayer30min = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_layer_30min();
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_2hour, "method 'onClick_layer_2hour'");
    viewLayer2hour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_layer_2hour();
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_1day, "method 'onClick_layer_1day'");
    viewLayer1day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_layer_1day();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the dialog's fields be cleared after this.target is nulled.
    PopupScheduleAlarm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, so updateViews must not run once unbind has
    // happened.
    target.chb_ontime = null;
    target.chb_30min = null;
    target.chb_2hour = null;
    target.chb_1day = null;
    target.tv_ontime = null;
    target.tv_30min = null;
    target.tv_2hour = null;
    target.tv_1day = null;
    target.tv_past_ontime = null;
    target.tv_past_30min = null;
    target.tv_past_2hour = null;
    target.tv_past_1day = null;

    // Listeners are removed before the references are dropped, so no view keeps calling into the
    // released dialog.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnSetAlarm.setOnClickListener(null);
    viewBtnSetAlarm = null;
    viewLayerOnTime.setOnClickListener(null);
    viewLayerOnTime = null;
    viewLayer30min.setOnClickListener(null);
    viewLayer30min = null;
    viewLayer2hour.setOnClickListener(null);
    viewLayer2hour = null;
    viewLayer1day.setOnClickListener(null);
    viewLayer1day = null;
  }
}
