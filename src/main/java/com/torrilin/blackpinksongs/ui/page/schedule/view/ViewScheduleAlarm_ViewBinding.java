/*
 * Connects the reminder panel to its layout. The constructor stores the four checkbox images, four
 * titles and four past labels in the panel's fields. It also attaches click handlers that route
 * the close button, the set button and the four reminder rows to the panel's matching methods. It
 * keeps each clicked view so unbind can detach those handlers and clear every field it filled.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class ViewScheduleAlarm_ViewBinding implements Unbinder {
    private ViewScheduleAlarm target;

    /**
     * Held only so unbind can remove the listeners; the panel itself has no fields for these
     * views.
     */
    private View closeButton;
    private View setAlarmButton;

    private View onTimeLayer;
    private View min30Layer;
    private View hour2Layer;
    private View day1Layer;

    public ViewScheduleAlarm_ViewBinding(final ViewScheduleAlarm target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the layout lacks the id or the view is
        // not of the given type, so the layout must provide all twelve of these views.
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

        // Clicks go to separate layer views rather than to the checkbox images, and each handler
        // forwards to one panel method. The debouncing listener ignores a tap that arrives right
        // after another.
        View view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick_btn_close'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_close();
            }
        });

        // view is reused for each lookup; the matching field keeps the reference for unbind.
        view = Utils.findRequiredView(source, R.id.btn_set_alarm, "method 'onClick_btn_set_alarm'");
        setAlarmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_set_alarm();
            }
        });

        // The four reminder rows are wired in the same order as the panel's flags: on time, 30
        // minutes, 2 hours, 1 day.
        view = Utils.findRequiredView(source, R.id.layer_on_time, "method 'onClick_layer_on_time'");
        onTimeLayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_layer_on_time();
            }
        });

        view = Utils.findRequiredView(source, R.id.layer_30min, "method 'onClick_layer_30min'");
        min30Layer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_layer_30min();
            }
        });

        view = Utils.findRequiredView(source, R.id.layer_2hour, "method 'onClick_layer_2hour'");
        hour2Layer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_layer_2hour();
            }
        });

        view = Utils.findRequiredView(source, R.id.layer_1day, "method 'onClick_layer_1day'");
        day1Layer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_layer_1day();
            }
        });
    }

    @Override
    public void unbind() {
        ViewScheduleAlarm target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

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

            // Removing each listener before dropping the reference means a later tap on these
            // views no longer calls into the panel.
            closeButton.setOnClickListener(null);
            closeButton = null;
            setAlarmButton.setOnClickListener(null);
            setAlarmButton = null;
            onTimeLayer.setOnClickListener(null);
            onTimeLayer = null;
            min30Layer.setOnClickListener(null);
            min30Layer = null;
            hour2Layer.setOnClickListener(null);
            hour2Layer = null;
            day1Layer.setOnClickListener(null);
            day1Layer = null;
        }
    }
}
