/*
 * Fills the event banner from AppState's event list when built and wires two buttons and
 * cancelling. Both buttons dismiss and then call action; the "don't show" button first stores
 * today's time in AppState. Back or another cancel calls only cancel. The listener is given once
 * and must not be null, as every path calls it without a check.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.ui.view.event_banner.ViewEventBanner;

/**
 * Shows the app's events. Close and "don't show today" both go on with the listener's action;
 * the latter also keeps the dialog away for the rest of the day.
 */
public class DlgEvent extends FullScreenDialog {

    /**
     * action runs after either button; cancel runs only when the dialog is cancelled rather than
     * dismissed.
     */
    public interface EventListener {
        void action();

        void cancel();
    }

    private final EventListener listener;

    public DlgEvent(Context context, EventListener eventListener) {
        super(context, true, null);
        this.listener = eventListener;
        setContentView(R.layout.dlg_event);

        ((ViewEventBanner) findViewById(R.id.view_event_banner)).setEvents(AppState.getInstance().getEvents(), 0);

        findViewById(R.id.btn_event_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.action();
            }
        });
        findViewById(R.id.btn_event_dont_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before dismissing, so the time is saved even if the listener leaves the
                // screen.
                AppState.getInstance().setEventDontSeeTodayTime();
                dismiss();
                listener.action();
            }
        });
        // Dismiss does not fire this, so the two buttons never reach cancel.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.cancel();
            }
        });
    }
}
