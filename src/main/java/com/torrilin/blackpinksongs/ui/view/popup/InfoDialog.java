/*
 * Cancelable full-screen dialog that only displays the dlg_app_info layout; it has no bound views
 * or click handlers of its own.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.content.Context;

import com.torrilin.blackpinksongs.R;

public class InfoDialog extends FullScreenDialog {


    public InfoDialog(Context context) {
        super(context, true, null);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dlg_app_info);

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
