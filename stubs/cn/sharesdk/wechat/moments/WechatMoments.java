// Stand-in for ShareSDK's WechatMoments platform (not served by any registry; the vendor's share/sign-in service).
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
