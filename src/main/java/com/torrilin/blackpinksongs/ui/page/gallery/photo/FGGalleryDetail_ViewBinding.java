/*
 * Connects the fragment's bound fields and send click to views found in a given root view. The
 * constructor looks up each required view by id, assigns it to the fragment, and wires the send
 * button through a debouncing listener to onClick_btn_send. unbind undoes this once: it nulls the
 * fields and detaches the listener, and a second call throws.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;

public class FGGalleryDetail_ViewBinding implements Unbinder {

    private FGGalleryDetail target;

    private View sendButtonView;

    public FGGalleryDetail_ViewBinding(final FGGalleryDetail target, View source) {
        this.target = target;

        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'",
                ViewBaseList.class);

        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", EditText.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.iv_send = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'iv_send'", ImageView.class);

        // The click listener is set on btn_send, a separate view from iv_send, whose icon the text
        // watcher swaps.
        sendButtonView  = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick_btn_send'");
        sendButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_send();
            }
        });
    }

    @Override
    public void unbind() {
        FGGalleryDetail target = this.target;
        // A null target means unbind already ran, so clearing twice is reported rather than
        // ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.list_view = null;
        target.tv_nickname = null;
        target.et_input = null;
        target.iv_send = null;

        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
