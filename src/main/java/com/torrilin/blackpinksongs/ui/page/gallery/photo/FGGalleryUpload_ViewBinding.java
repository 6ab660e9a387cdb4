/*
 * Binds FGGalleryUpload's four view fields to views in the given layout and sends clicks on
 * btn_upload to onClick_btn_upload. unbind clears those fields and the listener, and a second
 * unbind throws.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;

public class FGGalleryUpload_ViewBinding implements Unbinder {
  private FGGalleryUpload target;

  private View btnUploadView;

  public FGGalleryUpload_ViewBinding(final FGGalleryUpload target, View source) {
    this.target = target;

    View view;
    // The same view serves as the btn_upload field and as the click target. findRequiredView
    // throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btn_upload' and method 'onClick_btn_upload'");
    target.btn_upload = Utils.castView(view, R.id.btn_upload, "field 'btn_upload'", ViewGroup.class);
    btnUploadView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so a fast double tap calls onClick_btn_upload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_btn_upload();
      }
    });
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_source = Utils.findRequiredViewAsType(source, R.id.et_source, "field 'et_source'", EditText.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list, "field 'list_view'", ViewBaseList.class);
  }

  @Override
  public void unbind() {
    final FGGalleryUpload target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_upload = null;
    target.et_nickname = null;
    target.et_source = null;
    target.list_view = null;

    // Removing the listener stops the button from holding a reference to the cleared fragment.
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
