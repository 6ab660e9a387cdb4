/*
 * Binds a ViewPreviewImage: iv_image is found by id and typed as ImageView, and the separate view
 * layer_main gets a debouncing click listener that calls onClick_layer_main. layer_main is kept in
 * viewLayerMain so that unbind can remove that listener after nulling the image field; a second
 * unbind throws because target is already null.
 */
package com.torrilin.blackpinksongs.ui.view.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torrilin.blackpinksongs.R;

public class ViewPreviewImage_ViewBinding implements Unbinder {
    private ViewPreviewImage target;
    private View viewLayerMain;

    public ViewPreviewImage_ViewBinding(final ViewPreviewImage target, View source) {
        this.target = target;

        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        // Only this layer's taps reach onClick_layer_main; iv_image gets no listener of its own
        // here.
        View view = Utils.findRequiredView(source, R.id.layer_main, "method 'onClick_layer_main'");
        this.viewLayerMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_layer_main();
            }
        });
    }

    @Override
    public void unbind() {
        ViewPreviewImage target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_image = null;
        this.viewLayerMain.setOnClickListener(null);
        this.viewLayerMain = null;
    }
}
