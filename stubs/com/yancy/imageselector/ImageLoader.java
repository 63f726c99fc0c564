// Stand-in for imageselector's ImageLoader (com.yancy, not served by any registry): how the picker
// shows a picture file in one of its cells.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
