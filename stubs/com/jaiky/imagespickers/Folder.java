// Stand-in for the image picker library com.jaiky.imagespickers (not served): its folder of device
// images, with the fields the app's picker screen and folder list read and write.
package com.jaiky.imagespickers;

import java.util.List;

public class Folder {
    public String name;
    public String path;
    public List<Image> images;

    /**
     * One folder per path: the picker groups images with contains / indexOf on a new folder.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Folder && path != null && path.equals(((Folder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
