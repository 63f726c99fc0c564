// Stand-in for imageselector's ImageConfig and its Builder (com.yancy, not served by any registry):
// what ImageSelector.open() shows and how many pictures may be picked. The stand-in has no camera
// and does not crop, so showCamera() and crop() are accepted and change nothing.
package com.yancy.imageselector;

import android.app.Activity;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class ImageConfig {
    Activity activity;
    ImageLoader loader;
    int steepToolBarColor = Color.BLACK;
    int titleBgColor = Color.BLACK;
    int titleSubmitTextColor = Color.WHITE;
    int titleTextColor = Color.WHITE;
    boolean multiSelect = true;
    int maxSize = 9;
    ArrayList<String> pathList = new ArrayList<>();
    /** Folder under external storage whose pictures the picker lists. */
    String filePath = "";

    public static class Builder {
        private final ImageConfig config = new ImageConfig();

        public Builder(Activity activity, ImageLoader loader) {
            config.activity = activity;
            config.loader = loader;
        }

        public Builder steepToolBarColor(int color) {
            config.steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            config.titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder mutiSelect() {
            config.multiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder singleSelect() {
            config.multiSelect = false;
            return this;
        }

        public Builder crop() {
            return this;
        }

        /** Pictures already picked: they start selected. */
        public Builder pathList(List<String> pathList) {
            config.pathList = new ArrayList<>(pathList);
            return this;
        }

        public Builder filePath(String filePath) {
            config.filePath = filePath;
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
