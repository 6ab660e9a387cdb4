/*
 * Connects a ViewGalleryTagList to its inflated layout by finding the LinearLayout with id
 * layer_tag and assigning it to the view's field. unbind nulls that field and may run only once; a
 * repeat call throws.
 */
package com.torrilin.blackpinksongs.ui.view.gallery;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.torrilin.blackpinksongs.R;

public class ViewGalleryTagList_ViewBinding implements Unbinder {
    private ViewGalleryTagList target;

    public ViewGalleryTagList_ViewBinding(ViewGalleryTagList target, View source) {
        this.target = target;
        target.layer_tag = Utils.findRequiredViewAsType(source, R.id.layer_tag, "field 'layer_tag'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ViewGalleryTagList target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.layer_tag = null;
        }
    }
}
