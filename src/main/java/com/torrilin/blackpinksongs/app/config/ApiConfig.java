package com.torrilin.blackpinksongs.app.config;

public class ApiConfig {
    /**
     * Fixed at class load; later changes to isTestMode are not seen. The system property
     * api.base.url, when set, points it elsewhere (e.g. http://127.0.0.1:PORT).
     */
    public final static String apiBaseUrl = System.getProperty("api.base.url") != null ?
            System.getProperty("api.base.url") : DebugConfig.isTestMode ?
            "https://api-test.service.example" :
            "https://api.service.example";
}
