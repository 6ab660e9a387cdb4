// Stand-in for the image picker library com.jaiky.imagespickers (not served): its selector entry
// point (shrunk g_2), which keeps the picker configuration for the picker screen.
package com.jaiky.imagespickers;

import android.app.Activity;

public class g_2 {
    private static e_2 config;

    /** The configuration last given to a(Activity, config). */
    public static e_2 a() {
        return config;
    }

    /**
     * Keeps the configuration. The app opens its own picker screen (ACImageSelect) right after this
     * call with the configuration's request code, so no screen is started here.
     */
    public static void a(Activity activity, e_2 config) {
        g_2.config = config;
    }
}
