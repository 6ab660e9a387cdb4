/*
 * Binds a ViewGalleryTag: it finds the tv_tag view, casts it to TextView for the field, and makes
 * taps on it call onClick_tv_tag through a debouncing listener. The same view is kept in viewTag
 * so that unbind can remove the click listener as well as null the field.
 */
package com.torrilin.blackpinksongs.ui.view.gallery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torrilin.blackpinksongs.R;

public class ViewGalleryTag_ViewBinding implements Unbinder {
    private ViewGalleryTag target;
    private View viewTag;

    public ViewGalleryTag_ViewBinding(final ViewGalleryTag target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tv_tag' and method 'onClick_tv_tag'");
        target.tv_tag = Utils.castView(view, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        this.viewTag = view;
        // ButterKnife's debouncing listener drops a tap that follows another one too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_tv_tag();
            }
        });
    }

    @Override
    public void unbind() {
        ViewGalleryTag target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tv_tag = null;
            this.viewTag.setOnClickListener(null);
            this.viewTag = null;
        }
    }
}
