package com.torrilin.blackpinksongs.app.config;

public class ApiConfig {
    /**
     * Fixed at class load; later changes to isTestMode are not seen.
     */
    public final static String apiBaseUrl = DebugConfig.isTestMode ?
            "https://api-test.service.example" :
            "https://api.service.example";
}
