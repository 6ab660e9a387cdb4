/*
 * Fills AdapterRecomHolder's title and nested list fields from its item view and routes clicks on
 * btn_more to click_btn_more. unbind clears the fields and removes the click listener.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class AdapterRecomHolder_ViewBinding implements Unbinder {
  private AdapterRecomHolder target;

  private View view;

  public AdapterRecomHolder_ViewBinding(final AdapterRecomHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from the item view, and the typed lookups
    // also throw when the view has another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'click_btn_more'");
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap reports the category once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_more();
      }
    });
  }

  @Override
  public void unbind() {
    AdapterRecomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.list = null;

    view.setOnClickListener(null);
    view = null;
  }
}
