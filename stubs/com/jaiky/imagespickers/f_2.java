// Stand-in for the image picker library com.jaiky.imagespickers (not served): its image loader
// interface (shrunk f_2), which the app implements (GlideImageLoader) and the grid uses to show images.
package com.jaiky.imagespickers;

import android.content.Context;
import android.widget.ImageView;

public interface f_2 {
    void a(Context context, String path, ImageView imageView);
}
