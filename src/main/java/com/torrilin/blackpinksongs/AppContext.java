/*
 * Holds a process-wide ContextWrapper built by init from a package context for the app's own
 * package with CONTEXT_INCLUDE_CODE. Only the first init call has any effect, and getInstance
 * returns null until init has run.
 */
package com.torrilin.blackpinksongs;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

public class AppContext extends ContextWrapper {

    private static AppContext instance;

    private AppContext(Context context) {
        super(context);
    }

    public static void init(Context context) {
        if (instance == null) {
            try {
                instance = new AppContext(context.createPackageContext(context.getPackageName(), Context.CONTEXT_INCLUDE_CODE));
            } catch (PackageManager.NameNotFoundException e) {
                // The app's own package name is looked up here, and a NameNotFoundException is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    public static AppContext getInstance() {
        return instance;
    }
}
