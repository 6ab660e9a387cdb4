// Stand-in for the image picker library com.jaiky.imagespickers (not served): its image loader
// interface, which the app implements (GlideImageLoader) and the grid uses to show images.
package com.jaiky.imagespickers;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
