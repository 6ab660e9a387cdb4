/*
 * Binds FGGallery's tag list and list views from the given layout and sends clicks on
 * btn_add_photo to onClick_btn_add_photo. unbind clears the fields and the listener, and a second
 * unbind throws.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.gallery.ViewGalleryTagList;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;

public class FGGallery_ViewBinding implements Unbinder {
  private FGGallery target;

  private View btnAddPhotoView;

  public FGGallery_ViewBinding(final FGGallery target, View source) {
    this.target = target;

    View view;
    target.layer_tag_list = Utils.findRequiredViewAsType(source, R.id.layer_tag_list, "field 'layer_tag_list'", ViewGalleryTagList.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
    // The add-photo button has no field on FGGallery. It is kept only in btnAddPhotoView so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_add_photo, "method 'onClick_btn_add_photo'");
    btnAddPhotoView = view;
    // The debouncing listener lets a fast double tap reach onClick_btn_add_photo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_btn_add_photo();
      }
    });
  }

  @Override
  public void unbind() {
    final FGGallery target = this.target;
    // A null target means unbind already ran, so the call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_tag_list = null;
    target.list = null;

    // Detaching the listener drops the last reference from the button to the fragment.
    btnAddPhotoView.setOnClickListener(null);
    btnAddPhotoView = null;
  }
}
