// Stand-in for ImagePreview (cc.shinichi.library, not served by any registry): start() opens the
// stand-in's ImagePreviewActivity on the chosen picture with an explicit Intent carrying the
// pictures' URLs, the index and the download folder. The stand-in neither zooms nor picks
// thumbnails by network type: it always shows the original picture.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    public enum LoadStrategy {
        NetworkAuto
    }

    private static final ImagePreview instance = new ImagePreview();
    private Context context;
    private int index;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private String folderName = "";

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    /** Accepted; the download button always shows (every caller asks for it). */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    /** Accepted; the stand-in always loads the original picture. */
    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    /** Folder under external storage where the download button saves pictures. */
    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    /** Accepted; the stand-in does not zoom. */
    public ImagePreview setScaleLevel(int min, int medium, int max) {
        return this;
    }

    /** Accepted; the stand-in does not zoom. */
    public ImagePreview setZoomTransitionDuration(int duration) {
        return this;
    }

    public void start() {
        ArrayList<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfoList) {
            urls.add(info.getOriginUrl());
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_URLS, urls)
                .putExtra(ImagePreviewActivity.EXTRA_INDEX, index)
                .putExtra(ImagePreviewActivity.EXTRA_FOLDER_NAME, folderName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
