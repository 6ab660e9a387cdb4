/*
 * Binds a ViewMember to its inflated layout: it fills the four image fields and four name fields
 * by id, and makes taps on layer_member_1 to layer_member_4 call click_member_1 to click_member_4,
 * each through a debouncing listener. Each tapped layer is kept in its own field so that unbind
 * can detach it. unbind may run only once; it nulls all eight view fields, removes the four click
 * listeners and drops its references.
 */
package com.torrilin.blackpinksongs.ui.view.gallery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.circle_imageview.CircleImageView;

public class ViewMember_ViewBinding implements Unbinder {
    private ViewMember target;
    private View viewMember1;
    private View viewMember2;
    private View viewMember3;
    private View viewMember4;

    public ViewMember_ViewBinding(final ViewMember target, View source) {
        this.target = target;
        // Each lookup fails at once if the layout lacks the id or the view is not of the given
        // type, so the layout must define all eight.
        target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", CircleImageView.class);
        target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", CircleImageView.class);
        target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", CircleImageView.class);
        target.img_4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img_4'", CircleImageView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
        // Taps are taken on the layer views, not on img_N or tv_N.
        View view = Utils.findRequiredView(source, R.id.layer_member_1, "method 'click_member_1'");
        this.viewMember1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_member_1();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.layer_member_3, "method 'click_member_3'");
        this.viewMember3 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_member_3();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.layer_member_4, "method 'click_member_4'");
        this.viewMember4 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_member_4();
            }
        });
        // Local names do not match layer numbers: view4 holds layer_member_2 and is stored in
        // viewMember2.
        View view4 = Utils.findRequiredView(source, R.id.layer_member_2, "method 'click_member_2'");
        this.viewMember2 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_member_2();
            }
        });
    }

    @Override
    public void unbind() {
        ViewMember target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.img_1 = null;
        target.img_2 = null;
        target.img_3 = null;
        target.img_4 = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv_4 = null;
        // Detaching the listeners keeps the layers from calling into a ViewMember whose fields are
        // now null.
        this.viewMember1.setOnClickListener(null);
        this.viewMember1 = null;
        this.viewMember3.setOnClickListener(null);
        this.viewMember3 = null;
        this.viewMember4.setOnClickListener(null);
        this.viewMember4 = null;
        this.viewMember2.setOnClickListener(null);
        this.viewMember2 = null;
    }
}
