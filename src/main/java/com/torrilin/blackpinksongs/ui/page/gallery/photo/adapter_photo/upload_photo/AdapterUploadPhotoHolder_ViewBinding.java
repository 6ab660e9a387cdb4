/*
 * Binds an AdapterUploadPhotoHolder to its item view. The constructor looks up each required view,
 * casts it into the holder's fields, and installs debouncing click listeners that call the
 * holder's guide and delete handlers. unbind reverses this by nulling the holder's fields and
 * removing both listeners, and it can be called only once.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.upload_photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.custom.ViewRoundingImage;

/**
 * Connects the guide, count, photo and thumbnail views and the two click targets.
 */
public class AdapterUploadPhotoHolder_ViewBinding implements Unbinder {
    private AdapterUploadPhotoHolder target;

    /**
     * Views that carry listeners are kept here so unbind can still reach and detach them after the
     * holder's fields are nulled.
     */
    private View guideView;
    private View deleteView;

    public AdapterUploadPhotoHolder_ViewBinding(AdapterUploadPhotoHolder target, View view) {
        this.target = target;

        // layer_guide is both a field and a click target, so one lookup serves both.
        View layer_guide = Utils.findRequiredView(view, R.id.layer_guide, "field 'layer_guide' and method 'onClick_layer_guide'");
        target.layer_guide = Utils.castView(layer_guide, R.id.layer_guide, "field 'layer_guide'", ViewGroup.class);
        guideView = layer_guide;
        layer_guide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_layer_guide();
            }
        });

        // Each required lookup throws if the id is missing or the view has the wrong type, so the
        // item layout must contain every one of these views.
        target.tv_count = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.layer_photo = Utils.findRequiredViewAsType(view, R.id.layer_photo, "field 'layer_photo'", ViewGroup.class);
        target.iv_thumbnail = Utils.findRequiredViewAsType(view, R.id.iv_thumbnail, "field 'iv_thumbnail'", ViewRoundingImage.class);

        // btn_delete has no field; only its view is kept so unbind can remove the listener.
        View btn_delete = Utils.findRequiredView(view, R.id.btn_delete, "method 'onClick_btn_delete'");
        deleteView = btn_delete;
        btn_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_delete();
            }
        });
    }

    @Override
    public void unbind() {
        AdapterUploadPhotoHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layer_guide = null;
        target.tv_count = null;
        target.layer_photo = null;
        target.iv_thumbnail = null;

        // Removing the listeners drops the views' references to the holder, which the anonymous
        // listeners hold.
        guideView.setOnClickListener(null);
        guideView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
