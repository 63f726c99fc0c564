// Stand-in for ShapedImageView (not served by any registry): the app only declares fields of this
// type and loads images into them, so a plain ImageView with the inflation constructor serves.
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapedImageView extends ImageView {
    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
