/*
 * Looks up the progress_text TextView for a DlgLoading and clears that field again on unbind.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilin.blackpinksongs.R;

public class DlgLoading_ViewBinding implements Unbinder {
  private DlgLoading target;

  public DlgLoading_ViewBinding(DlgLoading target, View source) {
    this.target = target;

    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled first; a second unbind then finds null and
    // throws.
    DlgLoading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressText = null;
  }
}
