/*
 * Glide calls transform with the target size: the picture is first center-cropped to that size,
 * then its corners are rounded with the pixel radius worked out once in the constructor. equals,
 * hashCode and the disk cache key depend only on ID and radiusPx, so instances with the same pixel
 * radius share cached results.
 */
package alsavo.com.decorate.tools;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the picture to the view's size and rounds its corners; radius is in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * If transform's output ever changes, this text must change too, or old cached bitmaps keep
     * being served.
     */
    private static final String ID = "alsavo.com.decorate.tools.GlideRoundTransform";
    private final int radiusPx;

    public GlideRoundTransform(Context context, int radius) {
        this.radiusPx = ToolKit.dip2px(context, radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius goes in as four big-endian bytes, so 8 px adds 00 00 00 08.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
