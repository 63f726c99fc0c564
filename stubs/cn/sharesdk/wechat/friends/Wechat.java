// Stand-in for ShareSDK's Wechat platform (not served by any registry; the vendor's share/sign-in service).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
