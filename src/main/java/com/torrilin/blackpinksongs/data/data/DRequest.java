/*
 * Bundles a Context, a CompositeDisposable and an optional ApiCallback for one API request, and
 * routes results to that callback. Country and language codes come from LocaleInfo at call time.
 * Each callback method does nothing when no listener was given.
 */
package com.torrilin.blackpinksongs.data.data;

import android.content.Context;

import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.util.LocaleInfo;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;

import io.reactivex.disposables.CompositeDisposable;

public class DRequest {
    private static final String TAG = "DRequest";

    public Context context;
    public CompositeDisposable subscription;
    protected ApiCallback listener;

    public DRequest(Context context, CompositeDisposable subscription, ApiCallback lsn) {
        this.context = context;
        this.subscription = subscription;
        listener = lsn;
    }

    public String cc() {
        return LocaleInfo.getCountryCode();
    }

    public void callbackComplete() {
        if (listener != null) listener.onComplete();
    }

    public void callbackException(Throwable e) {
        if (listener != null) listener.onError(e);
    }

    /**
     * Returns what the listener's onResult answers: null data reports 400 and a failed response
     * reports data.code(). A successful response calls onResponse and returns false, as does a
     * missing listener.
     */
    public boolean callbackResponse(DAPIBase data) {
        if (listener == null) return false;
        if (data == null) return listener.onResult(400);
        else if (data.isSuccess()) listener.onResponse(data);
        else return listener.onResult(data.code());
        return false;
    }

    public int app_id() {
        return 11900;
    }

    public String app_key() {
        return "YOUR_APP_KEY";
    }

    public String lang() {
        return LocaleInfo.getLanguage();
    }

    public ApiCallback listener() {
        return listener;
    }
}
