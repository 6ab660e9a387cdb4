// Stand-in for the image picker library com.jaiky.imagespickers (not served): its image entry
// (shrunk c_2), one picture found on the device.
package com.jaiky.imagespickers;

public class c_2 {
    /** path */
    public String a;
    /** name */
    public String b;
    /** date added */
    public long c;

    public c_2(String path, String name, long time) {
        this.a = path;
        this.b = name;
        this.c = time;
    }
}
