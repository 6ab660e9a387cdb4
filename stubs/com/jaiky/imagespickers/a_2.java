// Stand-in for the image picker library com.jaiky.imagespickers (not served): its folder of device
// images (shrunk a_2), with the fields the app's picker screen and folder list read and write.
package com.jaiky.imagespickers;

import java.util.List;

public class a_2 {
    /** folder name */
    public String a;
    /** folder path */
    public String b;
    /** the folder's images */
    public List<c_2> c;

    /**
     * One folder per path: the picker groups images with contains / indexOf on a new folder.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && b != null && b.equals(((a_2) o).b);
    }

    @Override
    public int hashCode() {
        return b == null ? 0 : b.hashCode();
    }
}
