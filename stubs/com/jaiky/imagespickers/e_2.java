// Stand-in for the image picker library com.jaiky.imagespickers (not served): its picker
// configuration (shrunk e_2) and builder (e_2.b_2), with the members the app sets and reads.
package com.jaiky.imagespickers;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    /** Shows the picked images in a container of the calling screen. */
    public interface a_2 {
        void a(List<String> paths, f_2 loader);
    }

    private f_2 loader;
    private a_2 container;
    private boolean multiSelect;
    private boolean showCamera;
    private int maxSize;
    private int requestCode;
    private String filePath;
    private ArrayList<String> pathList;

    /** container for the picked images; null when none is set */
    public a_2 c() {
        return container;
    }

    /** folder (under external storage) for camera shots */
    public String d() {
        return filePath;
    }

    public f_2 e() {
        return loader;
    }

    /** most images that may be picked */
    public int f() {
        return maxSize;
    }

    /** paths picked so far */
    public ArrayList<String> i() {
        return pathList;
    }

    public int j() {
        return requestCode;
    }

    public boolean l() {
        return multiSelect;
    }

    public boolean m() {
        return showCamera;
    }

    public static class b_2 {
        private final e_2 config = new e_2();

        public b_2(f_2 loader) {
            config.loader = loader;
            config.maxSize = 9;
            config.requestCode = 1002;
            config.filePath = "/temp/pictures";
            config.pathList = new ArrayList<>();
        }

        /** status bar colour (the app's own screen draws the picker) */
        public b_2 c(int color) {
            return this;
        }

        /** title bar colour */
        public b_2 d(int color) {
            return this;
        }

        /** submit text colour */
        public b_2 e(int color) {
            return this;
        }

        /** title text colour */
        public b_2 f(int color) {
            return this;
        }

        /** several images may be picked */
        public b_2 b() {
            config.multiSelect = true;
            return this;
        }

        public b_2 a(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public b_2 b(int requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        public e_2 a() {
            return config;
        }
    }
}
