/*
 * Wires an EventBannerAdapterHolder to its layout: the constructor finds the banner view by id and
 * assigns it to the holder, and unbind releases it.
 */
package com.torrilin.blackpinksongs.ui.view.event_banner.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.event_banner.ViewEventBanner;

public class EventBannerAdapterHolder_ViewBinding implements Unbinder {
    private EventBannerAdapterHolder target;

    public EventBannerAdapterHolder_ViewBinding(EventBannerAdapterHolder target, View source) {
        this.target = target;

        // Fails at once if the layout has no view with this id or that view is not a
        // ViewEventBanner.
        target.event_banner_viewer = Utils.findRequiredViewAsType(source, R.id.event_banner_viewer, "field 'event_banner_viewer'", ViewEventBanner.class);
    }

    @Override
    public void unbind() {
        EventBannerAdapterHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.event_banner_viewer = null;
        }
    }
}
