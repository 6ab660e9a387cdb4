// Stand-in for the image picker library com.jaiky.imagespickers (not served): the adapter that shows
// the picked images in a container of the calling screen.
package com.jaiky.imagespickers.container;

import com.jaiky.imagespickers.ImageLoader;

import java.util.List;

public interface SimpleImageAdapter {
    void refreshData(List<String> paths, ImageLoader imageLoader);
}
