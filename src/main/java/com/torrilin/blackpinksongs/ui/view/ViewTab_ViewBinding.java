/*
 * Fills ViewTab's layer_main and layer_parent from the inflated view_tab layout and clears them
 * again on unbind.
 */
package com.torrilin.blackpinksongs.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class ViewTab_ViewBinding implements Unbinder {

    private ViewTab target;

    public ViewTab_ViewBinding(ViewTab target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view is not a LinearLayout.
        target.layer_main = Utils.findRequiredViewAsType(source, R.id.layer_main, "field 'layer_main'", LinearLayout.class);
        target.layer_parent = Utils.findRequiredViewAsType(source, R.id.layer_parent, "field 'layer_parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ViewTab target = this.target;
        // Unbinding twice throws because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layer_main = null;
        target.layer_parent = null;
    }
}
