/*
 * Connects AdapterGalleryHolder's view fields and click methods to a row view, and later undoes
 * it. The constructor finds layer_main, iv_image, btn_save and btn_share, and stores the first two
 * on the holder. It sets debounced click listeners on layer_main and the two buttons that call
 * onClick, onClick_btn_save and onClick_btn_share. The three clickable views are kept here so that
 * unbind can remove their listeners. A second unbind throws IllegalStateException.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.main_seen_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class AdapterGalleryHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat unbind is detected.
     */
    private AdapterGalleryHolder target;

    private View saveButtonView;
    private View shareButtonView;
    private View layerMainView;

    public AdapterGalleryHolder_ViewBinding(AdapterGalleryHolder target, View view) {
        this.target = target;

        // findRequiredView throws if the id is absent from the row view; the description string
        // names the field and method in that error.
        View layer_main = Utils.findRequiredView(view, R.id.layer_main, "field 'layer_main' and method 'onClick'");
        target.layer_main = Utils.castView(layer_main, R.id.layer_main, "field 'layer_main'", ViewGroup.class);
        layerMainView = layer_main;
        // Debounced so that a rapid repeat click does not call the holder twice.
        layer_main.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        target.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);

        View btn_save = Utils.findRequiredView(view, R.id.btn_save, "method 'onClick_btn_save'");
        saveButtonView = btn_save;
        saveButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_save();
            }
        });

        View btn_share = Utils.findRequiredView(view, R.id.btn_share, "method 'onClick_btn_share'");
        shareButtonView = btn_share;
        shareButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_share();
            }
        });
    }

    @Override
    public void unbind() {
        AdapterGalleryHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other fields, so any later call fails the check above.
        this.target = null;

        target.layer_main = null;
        target.iv_image = null;

        // Detaching the listeners drops the views' references to the holder held by the anonymous
        // classes.
        layerMainView.setOnClickListener(null);
        layerMainView = null;

        saveButtonView.setOnClickListener(null);
        saveButtonView = null;

        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
    }
}
