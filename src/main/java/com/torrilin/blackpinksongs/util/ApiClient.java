package com.torrilin.blackpinksongs.util;

import com.torrilin.blackpinksongs.app.config.ApiConfig;
import com.torrilin.blackpinksongs.utils.api.RequestService;

import java.net.URLDecoder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit client of the app, on ApiConfig.apiBaseUrl. Plain values (strings, numbers)
 * go out as text; responses are read as JSON.
 */
public class ApiClient {
    private static ApiClient instance;

    private final RequestService service;

    private ApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.apiBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Scalars first, so String parts are sent as plain text and not as JSON strings.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(RequestService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public RequestService getService() {
        return service;
    }

    /**
     * The server sends text fields URL-encoded (UTF-8); null stays null and text that is not
     * URL-encoded is returned as it is.
     */
    public static String decode(String value) {
        if (value == null) return null;
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
