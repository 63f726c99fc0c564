// Stand-in for imageselector's ImageSelector (com.yancy, not served by any registry): open() starts
// the stand-in's ImageSelectorActivity for result with request code 1002; the picked file paths come
// back as the ArrayList<String> extra "select_result".
package com.yancy.imageselector;

import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(ImageConfig config) {
        ImageSelectorActivity.config = config;
        config.activity.startActivityForResult(new Intent(config.activity, ImageSelectorActivity.class), IMAGE_REQUEST_CODE);
    }
}
