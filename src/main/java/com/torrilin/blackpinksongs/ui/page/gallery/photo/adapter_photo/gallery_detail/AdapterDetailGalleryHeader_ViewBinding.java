/*
 * Connects AdapterDetailGalleryHeader to its layout. Each annotated field is looked up in the
 * source view and cast to its type. Each button gets a click listener that calls the matching
 * holder method, and unbind undoes all of this. The button views are kept in fields so unbind can
 * detach their listeners. DebouncingOnClickListener filters out rapid repeated clicks before
 * doClick is called.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;

public class AdapterDetailGalleryHeader_ViewBinding implements Unbinder {
    /**
     * Acts as the bound flag: it is non-null from construction until unbind runs.
     */
    private AdapterDetailGalleryHeader target;

    private View view2131296354;

    private View view2131296359;

    private View view2131296335;

    private View view2131296360;

    /**
     * The target parameter is final so the anonymous listeners below can capture it.
     */
    public AdapterDetailGalleryHeader_ViewBinding(final AdapterDetailGalleryHeader target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts it to the given class. The
        // quoted text names the field in the exception thrown when the view is missing or has the
        // wrong type.
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        // layer_other_image is looked up and cast to ViewGroup like the other fields.
        target.layer_other_image = Utils.findRequiredViewAsType(source, R.id.layer_other_image, "field 'layer_other_image'", ViewGroup.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        target.tv_like_cnt = Utils.findRequiredViewAsType(source, R.id.tv_like_cnt, "field 'tv_like_cnt'", TextView.class);
        target.tv_comment_cnt = Utils.findRequiredViewAsType(source, R.id.tv_comment_cnt, "field 'tv_comment_cnt'", TextView.class);

        // The button view is stored so unbind can remove its listener later.
        view2131296354 = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick_btn_save'");
        // The handlers are package-private or protected, which the anonymous class can reach
        // because it sits in the same package.
        view2131296354.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_btn_save();
            }
        });

        // Same pattern as save: look up the button, keep the view and route clicks to the holder
        // method.
        view2131296359 = Utils.findRequiredView(source, R.id.btn_set_bg, "method 'onClick_btn_set_bg'");
        view2131296359.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_btn_set_bg();
            }
        });

        // Clicks on btn_like reach onClick_btn_like, which reports the holder's stored
        // photoDetail.
        view2131296335 = Utils.findRequiredView(source, R.id.btn_like, "method 'onClick_btn_like'");
        view2131296335.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_btn_like();
            }
        });

        view2131296360 = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick_btn_share'");
        view2131296360.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_btn_share();
            }
        });
    }

    /**
     * Clears the target first, so a second call throws IllegalStateException instead of running
     * twice.
     */
    @Override
    public void unbind() {
        AdapterDetailGalleryHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to its views.
        target.tv_date = null;
        target.tv_nickname = null;
        target.tv_source = null;
        target.iv_image = null;
        target.layer_other_image = null;
        target.list = null;
        target.iv_like = null;
        target.tv_like_cnt = null;
        target.tv_comment_cnt = null;

        // Removing the listeners breaks the chain from each button back to the holder through the
        // captured target.
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
    }
}
