/*
 * Global test-mode flag, false unless set, read when AdUnitIds and ApiConfig load.
 */
package com.torrilin.blackpinksongs.app.config;

public class DebugConfig {
    public static boolean isTestMode;
}
