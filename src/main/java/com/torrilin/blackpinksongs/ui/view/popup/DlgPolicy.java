package com.torrilin.blackpinksongs.ui.view.popup;

import android.content.Context;
import android.widget.TextView;

/**
 * The app's notice before playing; either button closes it.
 */
public class DlgPolicy extends FullScreenDialog {
    TextView tv_comments;

    public DlgPolicy(Context context) {
        super(context, true, null);
    }

    void onClick_btn_play() {
        dismiss();
    }

    void onClick_btn_dont_see() {
        dismiss();
    }
}
