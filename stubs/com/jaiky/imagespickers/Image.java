// Stand-in for the image picker library com.jaiky.imagespickers (not served): its image entry,
// one picture found on the device.
package com.jaiky.imagespickers;

public class Image {
    public String path;
    public String name;
    /** date added */
    public long time;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }
}
