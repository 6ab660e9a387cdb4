/*
 * Inflates dlg_exit and wires two buttons. The exit button dismisses and calls onExit. The cancel
 * button cancels the dialog, so it and back both end in the cancel listener, which calls onCancel.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.app.Activity;
import android.view.View;

import com.torrilin.blackpinksongs.R;

/**
 * Asks whether to close the app.
 */
public class DlgExit extends FullScreenDialog {

    public interface ExitListener {
        void onExit();

        void onCancel();
    }

    private ExitListener listener;

    public DlgExit(Activity activity) {
        super(activity, true, null);
        setContentView(R.layout.dlg_exit);
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss, not cancel, so exiting never also triggers onCancel.
                dismiss();
                if (listener != null) listener.onExit();
            }
        });
        findViewById(R.id.btn_exit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss sends this button through the cancel listener below.
                cancel();
            }
        });
        // Back and the cancel button alike.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                if (listener != null) listener.onCancel();
            }
        });
    }

    /**
     * Without a listener both buttons only close the dialog.
     */
    public void setListener(ExitListener listener) {
        this.listener = listener;
    }
}
