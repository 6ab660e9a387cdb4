// Stand-in for the image picker library com.jaiky.imagespickers (not served): its selector entry
// point, which keeps the picker configuration for the picker screen.
package com.jaiky.imagespickers;

import android.app.Activity;

public class ImageSelector {
    private static ImageConfig config;

    /** The configuration last given to open(Activity, config). */
    public static ImageConfig getImageConfig() {
        return config;
    }

    /**
     * Keeps the configuration. The app opens its own picker screen (ACImageSelect) right after this
     * call with the configuration's request code, so no screen is started here.
     */
    public static void open(Activity activity, ImageConfig config) {
        ImageSelector.config = config;
    }
}
