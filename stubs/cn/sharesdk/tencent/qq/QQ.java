// Stand-in for ShareSDK's QQ platform (not served by any registry; the vendor's share/sign-in service).
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
