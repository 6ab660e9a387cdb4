/*
 * Base dialog whose setContentView first makes the window title-less, full-size and transparent,
 * then inflates the layout and binds the subclass's ButterKnife fields and clicks. Subclasses
 * therefore only call setContentView with a layout id. show discards any exception thrown by
 * Dialog.show.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

public class FullScreenDialog extends Dialog {


    public FullScreenDialog(Context context, boolean cancelable, OnCancelListener onCancelListener) {
        super(context, cancelable, onCancelListener);
    }

    public FullScreenDialog(Context context, boolean cancelable, int theme, OnCancelListener onCancelListener) {
        super(context, theme);
        setCancelable(cancelable);
        setOnCancelListener(onCancelListener);
    }

    private void applyFullScreen() {
        // Window features must be requested before content is set, which is why this runs ahead of
        // super.setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {

        try {
            super.show();
        } catch (Exception e) {
            // failures while showing are ignored
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setContentView(int layoutResID) {
        applyFullScreen();
        super.setContentView(layoutResID);
        // Binds against this dialog, so the generated binding of the runtime subclass receives the
        // newly inflated views.
        ButterKnife.bind(this);
    }
}
