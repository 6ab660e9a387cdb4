/*
 * Connects a ViewTabItem to the views in its inflated layout. The constructor fills tv_title and
 * tab_line and routes clicks on layer_main to click_layer_main, and unbind undoes both.
 */
package com.torrilin.blackpinksongs.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class ViewTabItem_ViewBinding implements Unbinder {

    private ViewTabItem target;
    private View clickView;

    public ViewTabItem_ViewBinding(ViewTabItem target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tab_line = Utils.findRequiredView(source, R.id.tab_line, "field 'tab_line'");

        // A required lookup fails when the id is absent from source. The quoted text names the
        // member the view was needed for.
        View view = Utils.findRequiredView(source, R.id.layer_main, "method 'click_layer_main'");
        clickView = view;
        // The debouncing listener drops a tap that follows an earlier one before the main thread
        // has re-enabled it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_layer_main();
            }
        });
    }

    @Override
    public void unbind() {
        ViewTabItem target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tab_line = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
