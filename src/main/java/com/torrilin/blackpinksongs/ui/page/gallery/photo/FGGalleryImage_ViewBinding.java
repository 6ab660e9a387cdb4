/*
 * Connects FGGalleryImage's bound fields and click handlers to views in an inflated layout, and
 * undoes that again. The constructor looks up each view by id, and the lookup fails with the
 * quoted field or method description if the view is missing. It also wires four click listeners
 * that forward to the fragment's onClick methods. unbind can run once: it nulls the fields and
 * detaches those listeners.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;

public class FGGalleryImage_ViewBinding implements Unbinder {
  private FGGalleryImage target;

  /**
   * These fields keep the clicked views, so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View viewBtnAttach;

  private View viewLayerFolder;

  private View viewBack;

  private View viewBtnFolder;

  public FGGalleryImage_ViewBinding(final FGGalleryImage target, View source) {
    this.target = target;

    View view;
    target.layer_selected_image = Utils.findRequiredViewAsType(source, R.id.layer_selected_image, "field 'layer_selected_image'", HorizontalScrollView.class);
    target.layer_preview_parent = Utils.findRequiredViewAsType(source, R.id.layer_preview_parent, "field 'layer_preview_parent'", ViewGroup.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.grid_image = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'grid_image'", GridView.class);
    // layer_folder is both a field and a click target, so it is found once, cast, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.layer_folder, "field 'layer_folder' and method 'onClick_layer_folder'");
    target.layer_folder = Utils.castView(view, R.id.layer_folder, "field 'layer_folder'", ViewGroup.class);
    viewLayerFolder = view;
    // DebouncingOnClickListener drops repeated clicks that arrive back to back, so each handler
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_layer_folder();
      }
    });
    target.list_folder = Utils.findRequiredViewAsType(source, R.id.list_folder, "field 'list_folder'", ViewBaseList.class);
    view = Utils.findRequiredView(source, R.id.btn_attach, "field 'btn_attach' and method 'onClick_btn_attach'");
    target.btn_attach = Utils.castView(view, R.id.btn_attach, "field 'btn_attach'", ViewGroup.class);
    viewBtnAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_attach();
      }
    });
    target.tv_attach_cnt = Utils.findRequiredViewAsType(source, R.id.tv_attach_cnt, "field 'tv_attach_cnt'", TextView.class);
    target.tv_attach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tv_attach'", TextView.class);
    // back and btn_folder have no field in the fragment; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick_Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_folder, "method 'onClick_btn_folder'");
    viewBtnFolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_folder();
      }
    });
  }

  @Override
  public void unbind() {
    FGGalleryImage target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_selected_image = null;
    target.layer_preview_parent = null;
    target.title_text = null;
    target.grid_image = null;
    target.layer_folder = null;
    target.list_folder = null;
    target.btn_attach = null;
    target.tv_attach_cnt = null;
    target.tv_attach = null;

    // Listeners are removed so the views no longer reach the fragment after unbinding.
    viewLayerFolder.setOnClickListener(null);
    viewLayerFolder = null;
    viewBtnAttach.setOnClickListener(null);
    viewBtnAttach = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnFolder.setOnClickListener(null);
    viewBtnFolder = null;
  }
}
