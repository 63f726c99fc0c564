// Stand-in for ImagePreview's ImageInfo (not served by any registry): one picture to preview.
package cc.shinichi.library.bean;

public class ImageInfo {
    private String originUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    /** Accepted; the preview always shows the original picture. */
    public void setThumbnailUrl(String thumbnailUrl) {
    }
}
