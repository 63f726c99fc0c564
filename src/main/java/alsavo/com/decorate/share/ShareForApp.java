/*
 * A caller builds one instance per share and calls toShare(). It fills web-page share parameters,
 * picks the link field by platform, registers this object as the ShareSDK platform's listener and
 * starts the share. ShareSDK reports back through onComplete, onError or onCancel, and each of
 * these passes a status and a code to the listener through back().
 */
package alsavo.com.decorate.share;

import android.graphics.Bitmap;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/**
 * Shares a web page (title, text, icon, link) to one ShareSDK platform and reports the result to a
 * ShareBeBackListener.
 */
public class ShareForApp implements PlatformActionListener {

    /** Named as the ShareSDK platforms (Wechat.NAME, WechatMoments.NAME, QQ.NAME). */
    public enum PlatformForShare {
        /**
         * back() maps platformName onto these constants with valueOf, so the name must match one
         * of them exactly, case included, or an IllegalArgumentException is thrown.
         */
        Wechat, WechatMoments, QQ
    }

    public enum StatusForShare {
        Success, Error, Cancel
    }

    private String platformName;
    private Bitmap icon;
    private String title;
    private String content;
    private String url;
    private ShareBeBackListener listener;

    public ShareForApp(String platformName, Bitmap icon, String title, String content, String url, ShareBeBackListener listener) {
        this.platformName = platformName;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.url = url;
        this.listener = listener;
    }

    public void toShare() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageData(icon);
        // QQ takes the link as the title link, WeChat as the page url.
        if (QQ.NAME.equals(platformName)) {
            sp.setTitleUrl(url);
        } else {
            sp.setUrl(url);
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is set before share() is called so that the result reaches this object.
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        back(StatusForShare.Success, 0);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        // Error and cancel both report -1 and success reports 0, so only the status tells a
        // failure from a cancel.
        back(StatusForShare.Error, -1);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        back(StatusForShare.Cancel, -1);
    }

    private void back(StatusForShare status, int errorCode) {
        // Without a listener the result is dropped.
        if (listener != null) {
            listener.beBack(PlatformForShare.valueOf(platformName), status, errorCode);
        }
    }
}
