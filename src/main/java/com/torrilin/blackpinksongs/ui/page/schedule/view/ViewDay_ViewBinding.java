/*
 * Fills a calendar cell's selection marker, day number and schedule icon fields from its inflated
 * layout, and unbind nulls them again. A second unbind throws because target is already cleared.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class ViewDay_ViewBinding implements Unbinder {
    private ViewDay target;

    public ViewDay_ViewBinding(ViewDay target, View source) {
        this.target = target;

        // view_select is only used as a plain View, so no type check is applied to it.
        target.view_select = Utils.findRequiredView(source, R.id.view_select, "field 'view_select'");
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.iv_schedule = Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'iv_schedule'", ImageView.class);
    }

    @Override
    public void unbind() {
        ViewDay target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.view_select = null;
        target.tv_day = null;
        target.iv_schedule = null;
    }
}
