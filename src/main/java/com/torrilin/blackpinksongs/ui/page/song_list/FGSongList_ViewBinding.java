/*
 * Connects FGSongList to its layout. The constructor binds the list view and sets debounced click
 * listeners on the play-all and play-selected buttons, which call click_btn_play_all and
 * click_btn_play_select. The button views are kept in this object, since the fragment has no
 * fields for them, so that unbind can remove the listeners. unbind clears the list field and both
 * listeners, and it throws on a second call.
 */
package com.torrilin.blackpinksongs.ui.page.song_list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;

public class FGSongList_ViewBinding implements Unbinder {
  private FGSongList target;

  private View btnPlayAllView;

  private View btnPlaySelectView;

  public FGSongList_ViewBinding(FGSongList target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, 
        R.id.list, "field 'list'", ViewBaseList.class);
    View view;
    view = Utils.findRequiredView(source, 
        R.id.btn_play_all, "method 'click_btn_play_all'");
    btnPlayAllView = view;
    // A tap while an earlier debounced click is still pending is dropped, so a double tap starts
    // ACPlay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_play_all();
      }
    });
    view = Utils.findRequiredView(source, 
        R.id.btn_play_select, "method 'click_btn_play_select'");
    btnPlaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_play_select();
      }
    });
  }

  @Override
  public void unbind() {
    FGSongList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    // Removing the listeners stops taps from reaching a fragment whose list field is now null.
    btnPlayAllView.setOnClickListener(null);
    btnPlayAllView = null;
    btnPlaySelectView.setOnClickListener(null);
    btnPlaySelectView = null;
  }
}
