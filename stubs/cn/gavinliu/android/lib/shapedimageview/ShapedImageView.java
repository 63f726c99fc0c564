// Stand-in for ShapedImageView (not served by any registry): the app only declares fields of this
// type and loads images into them, so a plain ImageView with the view constructors serves.
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapedImageView extends ImageView {
    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
