/*
 * Wires the three language buttons of a DlgLanguage to its click(View) method through debouncing
 * listeners, and removes that wiring on unbind. The clicked view is passed along, so a single
 * handler can tell the buttons apart. unbind may run once; a second call throws.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class DlgLanguage_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private DlgLanguage target;

  private View viewBtnKorea;

  private View viewBtnEnglish;

  private View viewBtnSpanish;

  public DlgLanguage_ViewBinding(DlgLanguage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and names the 'click' method in the
    // message, so a layout without this button fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_korea, "method 'click'");
    viewBtnKorea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_english, "method 'click'");
    viewBtnEnglish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spanish, "method 'click'");
    viewBtnSpanish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnKorea.setOnClickListener(null);
    viewBtnKorea = null;
    viewBtnEnglish.setOnClickListener(null);
    viewBtnEnglish = null;
    viewBtnSpanish.setOnClickListener(null);
    viewBtnSpanish = null;
  }
}
