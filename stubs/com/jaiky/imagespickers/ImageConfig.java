// Stand-in for the image picker library com.jaiky.imagespickers (not served): its picker
// configuration and its builder, with the members the app sets and reads, under the library's
// public names ("muti" is its spelling).
package com.jaiky.imagespickers;

import com.jaiky.imagespickers.container.SimpleImageAdapter;

import java.util.ArrayList;

public class ImageConfig {
    private ImageLoader loader;
    private SimpleImageAdapter containerAdapter;
    private boolean mutiSelect;
    private boolean showCamera;
    private int maxSize;
    private int requestCode;
    private String filePath;
    private ArrayList<String> pathList;

    /** container for the picked images; null when none is set */
    public SimpleImageAdapter getContainerAdapter() {
        return containerAdapter;
    }

    /** folder (under external storage) for camera shots */
    public String getFilePath() {
        return filePath;
    }

    public ImageLoader getImageLoader() {
        return loader;
    }

    /** most images that may be picked */
    public int getMaxSize() {
        return maxSize;
    }

    /** paths picked so far */
    public ArrayList<String> getPathList() {
        return pathList;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** several images may be picked */
    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public static class Builder {
        private final ImageConfig config = new ImageConfig();

        public Builder(ImageLoader loader) {
            config.loader = loader;
            config.maxSize = 9;
            config.requestCode = 1002;
            config.filePath = "/temp/pictures";
            config.pathList = new ArrayList<>();
        }

        /** status bar colour (the app's own screen draws the picker) */
        public Builder steepToolBarColor(int color) {
            return this;
        }

        /** title bar colour */
        public Builder titleBgColor(int color) {
            return this;
        }

        /** submit text colour */
        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        /** title text colour */
        public Builder titleTextColor(int color) {
            return this;
        }

        /** several images may be picked */
        public Builder mutiSelect() {
            config.mutiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder requestCode(int requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
