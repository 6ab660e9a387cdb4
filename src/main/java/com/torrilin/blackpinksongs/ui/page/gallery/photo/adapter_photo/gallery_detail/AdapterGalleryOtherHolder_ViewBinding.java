/*
 * Connects AdapterGalleryOtherHolder to its thumbnail layout. The view with id iv_other_image
 * serves as both the iv_image field and the tap target. unbind nulls the field and detaches the
 * listener.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torrilin.blackpinksongs.R;

public class AdapterGalleryOtherHolder_ViewBinding implements Unbinder {
    private AdapterGalleryOtherHolder target;

    private View view2131296463;

    public AdapterGalleryOtherHolder_ViewBinding(final AdapterGalleryOtherHolder target, View source) {
        this.target = target;

        // The field name and view id differ, so the lookup uses the id while the message names the
        // field; one lookup serves both roles.
        View view = Utils.findRequiredView(source, R.id.iv_other_image, "field 'iv_image' and method 'onClick_iv_image'");

        target.iv_image = Utils.castView(view, R.id.iv_other_image, "field 'iv_image'",
                ImageView.class);
        view2131296463 = view;

        // DebouncingOnClickListener drops rapid repeated taps before onClick_iv_image runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_iv_image();
            }
        });
    }

    @Override
    public void unbind() {
        AdapterGalleryOtherHolder target = this.target;
        // A second call throws IllegalStateException because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;


        view2131296463.setOnClickListener(null);
        view2131296463 = null;
    }
}
