/*
 * Wires a schedule row holder to its layout. The constructor looks up each view by id, stores it
 * in the holder's fields and attaches click handlers that call the holder's alarm and row
 * handlers. unbind reverses all of that, once.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class AdapterScheduleList_Holder_ViewBinding implements Unbinder {
    private AdapterScheduleList_Holder target;

    /**
     * Kept only so unbind can detach the click listeners it set.
     */
    private View alarmView;
    private View mainView;

    public AdapterScheduleList_Holder_ViewBinding(final AdapterScheduleList_Holder target, View source) {
        this.target = target;

        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        // The alarm view is fetched once as a plain View, so the same object both fills iv_alarm
        // and carries the click handler. The quoted text names the field and method for the error
        // raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'iv_alarm' and method 'onClick_iv_alarm'");
        target.iv_alarm = Utils.castView(view, R.id.iv_alarm, "field 'iv_alarm'", ImageView.class);
        alarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_iv_alarm();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_cnt_comment = Utils.findRequiredViewAsType(source, R.id.tv_cnt_comment, "field 'tv_cnt_comment'", TextView.class);
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        target.tv_cnt_like = Utils.findRequiredViewAsType(source, R.id.tv_cnt_like, "field 'tv_cnt_like'", TextView.class);
        // main_view has no field in the holder; it is looked up only to attach the row click.
        view = Utils.findRequiredView(source, R.id.main_view, "method 'onClick_main_view'");
        mainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_main_view();
            }
        });
    }

    @Override
    public void unbind() {
        AdapterScheduleList_Holder target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tv_date = null;
            target.iv_alarm = null;
            target.tv_title = null;
            target.tv_cnt_comment = null;
            target.iv_like = null;
            target.tv_cnt_like = null;

            alarmView.setOnClickListener(null);
            alarmView = null;
            mainView.setOnClickListener(null);
            mainView = null;
        }
    }
}
