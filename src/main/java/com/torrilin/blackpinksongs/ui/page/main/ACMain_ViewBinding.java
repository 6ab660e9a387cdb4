/*
 * Binds ACMain's banner container and drawer from the inflated view and clears them again on
 * unbind. The base binding fills the parent class's fields first.
 */
package com.torrilin.blackpinksongs.ui.page.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.ACBase_ViewBinding;

/**
 * Binds ACMain's own views on top of the base class bindings. target keeps its own reference
 * apart from the parent's.
 */
public class ACMain_ViewBinding extends ACBase_ViewBinding {
    private ACMain target;


    public ACMain_ViewBinding(ACMain target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
        // or belongs to a different view type.
        target.layer_banner_ad = Utils.findRequiredViewAsType(source, R.id.layer_banner_ad, "field 'layer_banner_ad'", RelativeLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
  }

    @Override
    public void unbind() {
        ACMain target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a second unbind throw, and this class's own fields are
            // nulled before the base class clears its fields.
            this.target = null;

            target.layer_banner_ad = null;
            target.drawer = null;

            super.unbind();
        }
    }
}
