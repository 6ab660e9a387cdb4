/*
 * Fills AdapterFolderHolder's two text views and layer_parent from a row view. Debounced clicks on
 * layer_main are routed to onClick_layer_main. Unbind nulls those fields and removes the click
 * listener; a second unbind throws IllegalStateException.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.sd_folder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class AdapterFolderHolder_ViewBinding implements Unbinder {
    private AdapterFolderHolder target;

    private View layerMainView;

    public AdapterFolderHolder_ViewBinding(AdapterFolderHolder target, View view) {
        this.target = target;

        target.tv_cnt = Utils.findRequiredViewAsType(view, R.id.tv_cnt, "field 'tv_cnt'", TextView.class);
        target.tv_folder = Utils.findRequiredViewAsType(view, R.id.tv_folder, "field 'tv_folder'", TextView.class);
        target.layer_parent = Utils.findRequiredViewAsType(view, R.id.layer_parent, "field 'layer_parent'", ViewGroup.class);

        // The click target is looked up apart from layer_parent and is not stored on the holder;
        // it is kept here only so that unbind can detach the listener.
        View layer_main = Utils.findRequiredView(view, R.id.layer_main, "method 'onClick_layer_main'");
        layerMainView = layer_main;
        layer_main.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_layer_main();
            }
        });
    }

    @Override
    public void unbind() {
        AdapterFolderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind fails the check above.
        this.target = null;

        target.tv_cnt = null;
        target.tv_folder = null;
        target.layer_parent = null;

        layerMainView.setOnClickListener(null);
        layerMainView = null;
    }
}
