/*
 * ButterKnife binder for ACBase; ButterKnife.bind finds it by its class name. The constructor
 * looks up each field's view by id in source with findOptionalViewAsType, so a missing id leaves
 * that field null instead of failing, while a view of the wrong type raises an error. unbind nulls
 * the same fields and drops the target reference so the activity's views can be collected. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.torrilin.blackpinksongs.app.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.torrilin.blackpinksongs.R;

public class ACBase_ViewBinding implements Unbinder {
    private ACBase target;

    /**
     * The quoted field names appear only in error messages for type mismatches.
     */
    public ACBase_ViewBinding(ACBase target, View source) {
        this.target = target;

        target.m_toolbar = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.m_toolbar, "field 'm_toolbar'", ViewGroup.class);
        target.tool_start = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tool_start, "field 'tool_start'", ViewGroup.class);
        target.tool_menu = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tool_menu, "field 'tool_menu'", ViewGroup.class);

        target.iv_start_icon = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.iv_start_icon, "field 'iv_start_icon'", ImageView.class);

        target.layer_title = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.layer_title, "field 'layer_title'", ViewGroup.class);
        target.tv_tool_title = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tv_tool_title, "field 'tv_tool_title'", TextView.class);

        target.btn_menu_1 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.btn_menu_1, "field 'btn_menu_1'", ViewGroup.class);
        target.btn_menu_2 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.btn_menu_2, "field 'btn_menu_2'", ViewGroup.class);
        target.btn_menu_3 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.btn_menu_3, "field 'btn_menu_3'", ViewGroup.class);
        target.btn_menu_4 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.btn_menu_4, "field 'btn_menu_4'", ViewGroup.class);

        target.ic_menu_1 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.ic_menu_1, "field 'ic_menu_1'", ImageView.class);
        target.ic_menu_2 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.ic_menu_2, "field 'ic_menu_2'", ImageView.class);
        target.tv_menu3 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tv_menu3, "field 'tv_menu3'", TextView.class);
        target.ic_menu_4 = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.ic_menu_4, "field 'ic_menu_4'", ImageView.class);

        target.drawerLayout = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);

    }

    @Override
    public void unbind() {

        ACBase target = this.target;
        // A null target means unbind already ran, and the binding cannot be reused.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second call fails fast even if nulling a
        // field were interrupted.
        this.target = null;

        target.m_toolbar = null;
        target.tool_start = null;
        target.tool_menu = null;

        target.iv_start_icon = null;
        target.layer_title = null;
        target.tv_tool_title = null;
        target.btn_menu_1 = null;

        target.btn_menu_2 = null;
        target.btn_menu_3 = null;
        target.btn_menu_4 = null;
        target.ic_menu_1 = null;

        target.ic_menu_2 = null;
        target.tv_menu3 = null;
        target.ic_menu_4 = null;
        target.drawerLayout = null;

    }
}
