/*
 * Connects AdapterDetailGalleryHolder to its comment row layout: five display fields, the delete
 * button (both a field and a click target) and the like button (a click target only). unbind
 * clears the fields and detaches both listeners. DebouncingOnClickListener drops rapid repeated
 * taps.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class AdapterDetailGalleryHolder_ViewBinding implements Unbinder {
    private AdapterDetailGalleryHolder target;

    private View view2131296321;

    private View view2131296335;

    public AdapterDetailGalleryHolder_ViewBinding(final AdapterDetailGalleryHolder target, View source) {
        this.target = target;

        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        target.tv_cnt_like = Utils.findRequiredViewAsType(source, R.id.tv_cnt_like, "field 'tv_cnt_like'", TextView.class);

        // A single lookup serves both the btn_delete field and its click listener.
        View view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick_btn_delete'");

        // castView throws if the view under btn_delete is not a TextView.
        target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'",
                TextView.class);
        // The view is kept so unbind can detach its listener.
        view2131296321 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_btn_delete();
            }
        });

        // btn_like has no field in the holder, so only its click is wired here.
        view2131296335 = Utils.findRequiredView(source, R.id.btn_like, "method 'onClick_btn_like'");
        view2131296335.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_btn_like();
            }
        });
    }

    @Override
    public void unbind() {
        AdapterDetailGalleryHolder target = this.target;
        // Clears target before anything else, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_nickname = null;
        target.tv_date = null;
        target.tv_comments = null;
        target.iv_like = null;
        target.tv_cnt_like = null;
        target.btn_delete = null;


        // Detaching the listeners stops the views from holding the holder through the captured
        // target.
        view2131296321.setOnClickListener(null);
        view2131296321 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
    }
}
