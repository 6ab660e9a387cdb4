/*
 * Full-screen guide dialog built from dlg_guide_image, with an upload button and a cancel button.
 * Both buttons close the dialog; upload first notifies the optional OnUploadListener given to the
 * constructor.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.content.Context;

import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;

public class PopupGuideImage extends FullScreenDialog {

    private OnUploadListener uploadListener;

    public interface OnUploadListener {
        void onUpload();
    }

    public PopupGuideImage(Context context, OnUploadListener listener) {
        super(context, true, null);
        this.uploadListener = listener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dlg_guide_image);
    }

    @OnClick
    void onClick_Btn_upload() {
        // A null listener is allowed; in that case the dialog just closes.
        if (uploadListener != null) {
            uploadListener.onUpload();
        }
        dismiss();
    }

    @OnClick
    void onClick_btn_cancel() {
        dismiss();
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
