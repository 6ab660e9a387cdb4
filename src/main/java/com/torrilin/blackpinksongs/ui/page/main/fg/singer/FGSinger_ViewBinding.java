/*
 * Connects FGSinger's list, tab labels and tab underlines to the fragment layout, and sends clicks
 * on the two tab containers to click_tab_genre and click_tab_singer. Each view is looked up by id
 * in source and must exist. The two container views are kept so that unbind can remove their
 * listeners.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.singer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;

public class FGSinger_ViewBinding implements Unbinder {
  private FGSinger target;

  private View view2131296645;

  private View view2131296647;

  public FGSinger_ViewBinding(final FGSinger target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
    target.tv_genre = Utils.findRequiredViewAsType(source, R.id.text_genre_s, "field 'tv_genre'", TextView.class);
    target.line_genre = Utils.findRequiredView(source, R.id.line_genre_s, "field 'line_genre'");
    target.tv_singer = Utils.findRequiredViewAsType(source, R.id.text_singer_s, "field 'tv_singer'", TextView.class);
    target.line_singer = Utils.findRequiredView(source, R.id.line_singer_s, "field 'line_singer'");
    // The tab container, not the label, receives the click, and debouncing drops rapid repeat
    // taps.
    view = Utils.findRequiredView(source, R.id.layer_genre_s, "method 'click_tab_genre'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_tab_genre();
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_singer_s, "method 'click_tab_singer'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_tab_singer();
      }
    });
  }

  @Override
  public void unbind() {
    FGSinger target = this.target;
    // unbind may run only once; it nulls the bound fields and detaches both tab listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.tv_genre = null;
    target.line_genre = null;
    target.tv_singer = null;
    target.line_singer = null;

    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
  }
}
