/*
 * Inflates dlg_common and binds its title, message and two buttons once in the constructor.
 * Callers then set the title, message, button visibility and labels before showing it. Each button
 * dismisses the dialog first and then calls the matching listener method, if a listener was set.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torrilin.blackpinksongs.R;

/**
 * Message dialog with up to two buttons; either button closes it and tells the listener.
 */
public class DlgCommon extends FullScreenDialog {

    /**
     * Tells which button closed the dialog; cancelling by other means calls neither method.
     */
    public interface ConfirmListener {
        void onPositive();

        void onNegative();
    }

    private TextView tv_title;
    private TextView tv_message;
    private TextView btn_positive;
    private TextView btn_negative;
    /**
     * May be set or replaced at any time before a button is tapped; null leaves the buttons only
     * closing the dialog.
     */
    private ConfirmListener listener;

    public DlgCommon(Context context) {
        super(context, true, null);
        setContentView(R.layout.dlg_common);
        tv_title = findViewById(R.id.tv_dlg_title);
        tv_message = findViewById(R.id.tv_dlg_message);
        btn_positive = findViewById(R.id.btn_dlg_positive);
        btn_negative = findViewById(R.id.btn_dlg_negative);

        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when the listener runs.
                dismiss();
                if (listener != null) listener.onPositive();
            }
        });
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onNegative();
            }
        });
    }

    /**
     * The title is made visible only here, so a dialog never given a title keeps the visibility
     * the layout gives it.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        tv_message.setText(message);
    }

    public void setMessage(int resId) {
        tv_message.setText(resId);
    }

    /**
     * A null text keeps the button's current label and changes only its visibility.
     */
    public void setPositiveButton(boolean visible, String text) {
        setButton(btn_positive, visible);
        if (text != null) btn_positive.setText(text);
    }

    /**
     * The resource id is always applied, unlike the String form where null keeps the old label.
     */
    public void setPositiveButton(boolean visible, int resId) {
        setButton(btn_positive, visible);
        btn_positive.setText(resId);
    }

    public void setNegativeButton(boolean visible, String text) {
        setButton(btn_negative, visible);
        if (text != null) btn_negative.setText(text);
    }

    public void setNegativeButton(boolean visible, int resId) {
        setButton(btn_negative, visible);
        btn_negative.setText(resId);
    }

    /**
     * Hidden buttons use GONE, so they take up no room in the layout.
     */
    private void setButton(TextView button, boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
