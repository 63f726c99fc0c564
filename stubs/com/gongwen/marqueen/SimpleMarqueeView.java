// Stand-in for marqueen's SimpleMarqueeView (not served by any registry): the app only looks these
// views up by type, so a ViewFlipper with the inflation constructor serves.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class SimpleMarqueeView<E> extends ViewFlipper {
    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
