package com.torrilin.blackpinksongs.ui.view.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.util.AppUtils;

/**
 * Chooses the app's language: it is stored, applied, and the screen is built again in it.
 */
public class DlgLanguage extends FullScreenDialog {
    private final Context context;

    public DlgLanguage(Context context) {
        super(context, true, null);
        this.context = context;
        setContentView(R.layout.dlg_language);
    }

    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_korea:
                AppState.getInstance().setLanguage("ko", "KR");
                break;
            case R.id.btn_english:
                AppState.getInstance().setLanguage("en", "US");
                break;
            case R.id.btn_spanish:
                AppState.getInstance().setLanguage("es", "ES");
                break;
        }
        dismiss();
        AppUtils.applySettings(context);
        // A new screen of the same kind, built once in the new language; the old one closes.
        if (context instanceof Activity) {
            context.startActivity(new Intent(context, context.getClass()));
            ((Activity) context).finish();
        }
    }
}
