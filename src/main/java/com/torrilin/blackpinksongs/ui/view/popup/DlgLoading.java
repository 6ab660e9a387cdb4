/*
 * Full-screen translucent progress dialog whose content comes from the dlg_waitting layout.
 * ButterKnife fills progressText during construction, so showMessage can be used as soon as the
 * constructor returns.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilin.blackpinksongs.R;

public class DlgLoading extends Dialog {

    @BindView(R.id.progress_text)
    TextView progressText;

    public DlgLoading(Context context) {
        super(context, R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setContentView(R.layout.dlg_waitting);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
    }

    /**
     * Null or empty text is ignored, which leaves any earlier message and the label's visibility
     * as they were.
     */
    public void showMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            progressText.setText(message);
            progressText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
