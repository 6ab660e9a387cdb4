/*
 * Runs three steps in a fixed chain, each started from the previous request's onComplete: loadHome
 * fills AppState with the common app data and event list, registerToken sends the Firebase token,
 * and openMain moves on to ACMain. Both requests carry the activity's disposables, so they are
 * tied to this screen's lifetime. Errors are ignored at each step, so the app reaches ACMain
 * without home data or token registration.
 */
package com.torrilin.blackpinksongs.ui.page.splash;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.ACBase;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DataCommonApp;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.data.data.api.DAPICommon;
import com.torrilin.blackpinksongs.ui.page.main.ACMain;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;

/**
 * Launcher: loads the home data into AppState, registers the push token, then opens ACMain with
 * the push that opened the app (push_data), if any.
 */
public class ACSplash extends ACBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_splash);
    }

    @Override
    protected void initViews() {
        loadHome();
    }

    @Override
    protected void releaseResources() {
    }

    /**
     * Requests the home data; only a DAPICommon response with a non-null body changes AppState, so
     * an empty or other response leaves AppState as it was.
     */
    private void loadHome() {
        ApiRequests.loadHome(new DRequest(this, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {
                if (data instanceof DAPICommon && ((DAPICommon) data).get() != null) {
                    // User (saved to preferences), schedule banner and ad config live in the
                    // common app data.
                    DataCommonApp commonApp = ((DAPICommon) data).get();
                    // Events are stored on their own as well, because DlgEvent reads them from
                    // AppState rather than from the common app data.
                    AppState.getInstance().setCommonApp(commonApp);
                    AppState.getInstance().setEvents(commonApp.getEvent_list());
                }
            }

            @Override
            public boolean onResult(int code) {
                return false;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Chaining here means the token is sent only after the home request has finished.
                registerToken();
            }
        }));
    }

    private void registerToken() {
        // The token is read from Firebase when the request is built, not when it is sent.
        ApiRequests.requestToken(new DRequest(this, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase data) {

            }

            @Override
            public boolean onResult(int code) {
                return false;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // ACMain opens only once the token request completes.
                openMain();
            }
        }), FirebaseInstanceId.getInstance().getToken());
    }

    /**
     * Hands the launching push, or null when there was none, to ACMain, then finishes so back from
     * ACMain does not return to the splash.
     */
    private void openMain() {
        Intent intent = new Intent(this, ACMain.class);
        intent.putExtra("push_data", getIntent().getSerializableExtra("push_data"));
        startActivity(intent);
        finish();
    }
}
