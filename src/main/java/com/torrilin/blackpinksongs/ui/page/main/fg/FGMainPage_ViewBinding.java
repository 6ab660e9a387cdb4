/*
 * Binds FGMainPage's tab strip and pager from the fragment's view and nulls them on unbind. Unlike
 * ACMain's binding it has no base class, so these two fields are all it handles.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.ViewTab;

public class FGMainPage_ViewBinding implements Unbinder {

    private FGMainPage target;

    public FGMainPage_ViewBinding(FGMainPage target, View source) {
        this.target = target;

        target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", ViewTab.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.pager, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FGMainPage target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes any second unbind throw IllegalStateException.
            this.target = null;

            target.view_tab = null;
            target.vp = null;
        }
    }
}
